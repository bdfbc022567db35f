package com.ralmerex.owner.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets subscriber methods be found by reflection. Defaults are code -1, not
 * sticky, and the current thread.
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    /**
     * subscribe code value
     * @return the default value is -1
     */
    int code() default -1;

    /**
     * sticky flag
     * @return the default value is false
     */
    boolean sticky() default false;


    /**
     * threadMode
     * @return the default value is CURRENT_THREAD
     */
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
