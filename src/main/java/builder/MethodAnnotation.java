package builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 【运行注释】Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
 *
 * ElementType.CONSTRUCTOR——用于描述构造器
 * ElementType.METHOD——用于描述方法
 *
 */
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodAnnotation {

}
