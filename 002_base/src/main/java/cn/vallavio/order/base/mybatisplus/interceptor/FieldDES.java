/*
 * Marks an entity field for reflection at runtime, carrying a secret name that defaults to
 * fieldSecret.
 */
package cn.vallavio.order.base.mybatisplus.interceptor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldDES {

    String secret() default "fieldSecret";
}
