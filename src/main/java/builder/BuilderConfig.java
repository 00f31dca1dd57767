package builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 【运行注释】Target(ElementType.TYPE)
 *
 * ElementType.TYPE——用于描述类、接口或enum定义
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderConfig {
/**
     * 设定构建方法的名称
     */
    String buildMethod() default "build";
    /**
     * 设定每个方法的前缀
     */
    String withPrefix() default "with";
}
