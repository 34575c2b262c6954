/*
 * Mutable holder for the six values of a withdrawal request. It can be filled in two ways: through
 * the nested builder, whose build() passes every value to the constructor, or through setters that
 * return the same instance so calls can be chained. Getter and setter names keep the snake_case
 * field names, so a serializer that reads bean properties sees those same names. Any value never
 * set stays null.
 */
package cn.vallavio.order.base.pay.model;

import lombok.Builder;
import lombok.Data;

@Data
public class Withdraw {
    /**
     * Fields are public as well as reachable through the accessors, so code can assign them
     * directly and skip the setters.
     */
    public String sub_mchid;
    public String out_request_no;
    /**
     * The wrapper type Integer lets the amount be null when it is never set, unlike a primitive
     * int, which would default to 0.
     */
    public Integer amount;
    public String remark;
    public String bank_memo;
    public String account_type;

    /**
     * This constructor is package-private, so code outside the package creates instances through
     * builder().
     */
    @Builder
    Withdraw(String sub_mchid, String out_request_no, Integer amount, String remark, String bank_memo, String account_type) {
        this.sub_mchid = sub_mchid;
        this.out_request_no = out_request_no;
        this.amount = amount;
        this.remark = remark;
        this.bank_memo = bank_memo;
        this.account_type = account_type;
    }

    /**
     * Each call returns a new builder with every value null, so builders share no state.
     */
    public static WithdrawBuilder builder() {
        return new WithdrawBuilder();
    }

    public String getSub_mchid() {
        return sub_mchid;
    }

    public String getOut_request_no() {
        return out_request_no;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getBank_memo() {
        return bank_memo;
    }

    public String getAccount_type() {
        return account_type;
    }

    /**
     * Unlike a plain void setter, each setter returns this, for chains such as
     * setAmount(100).setRemark(r).
     */
    public Withdraw setSub_mchid(String sub_mchid) {
        this.sub_mchid = sub_mchid;
        return this;
    }

    public Withdraw setOut_request_no(String out_request_no) {
        this.out_request_no = out_request_no;
        return this;
    }

    public Withdraw setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    public Withdraw setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public Withdraw setBank_memo(String bank_memo) {
        this.bank_memo = bank_memo;
        return this;
    }

    public Withdraw setAccount_type(String account_type) {
        this.account_type = account_type;
        return this;
    }

    /**
     * Keeps its own copies of the values until build(). It can be built more than once, and each
     * build gives a separate Withdraw with the values held at that moment.
     */
    public static class WithdrawBuilder {
        private String sub_mchid;
        private String out_request_no;
        private Integer amount;
        private String remark;
        private String bank_memo;
        private String account_type;

        WithdrawBuilder() {
        }

        public WithdrawBuilder sub_mchid(String sub_mchid) {
            this.sub_mchid = sub_mchid;
            return this;
        }

        public WithdrawBuilder out_request_no(String out_request_no) {
            this.out_request_no = out_request_no;
            return this;
        }

        public WithdrawBuilder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        public WithdrawBuilder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public WithdrawBuilder bank_memo(String bank_memo) {
            this.bank_memo = bank_memo;
            return this;
        }

        public WithdrawBuilder account_type(String account_type) {
            this.account_type = account_type;
            return this;
        }

        public Withdraw build() {
            return new Withdraw(this.sub_mchid, this.out_request_no, this.amount, this.remark, this.bank_memo, this.account_type);
        }

        /**
         * Shows all six pending values, which helps when logging a request before it is built.
         */
        public String toString() {
            return "Withdraw.WithdrawBuilder(sub_mchid=" + this.sub_mchid + ", out_request_no=" + this.out_request_no + ", amount=" + this.amount + ", remark=" + this.remark + ", bank_memo=" + this.bank_memo + ", account_type=" + this.account_type + ")";
        }
    }
}
