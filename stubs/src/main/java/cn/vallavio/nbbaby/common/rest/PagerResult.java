package cn.vallavio.nbbaby.common.rest;

import com.baomidou.mybatisplus.core.metadata.IPage;
import lombok.Data;

import java.util.List;

/**
 * Stand-in for the maker's shared library (no registry serves it): one page of records with its number,
 * size and the total record count.
 */
@Data
public class PagerResult<T> {

    private Integer pageNo;
    private Integer pageSize;
    private Long totalRecord;
    private List<T> rsList;

    public static <T> PagerResult<T> build(Integer pageNo, Integer pageSize, Long totalRecord, List<T> rsList) {
        PagerResult<T> result = new PagerResult<>();
        result.setPageNo(pageNo);
        result.setPageSize(pageSize);
        result.setTotalRecord(totalRecord);
        result.setRsList(rsList);
        return result;
    }

    public static <T> PagerResult<T> build(IPage<T> page) {
        return build((int) page.getCurrent(), (int) page.getSize(), page.getTotal(), page.getRecords());
    }
}
