/*
 * Class-level marker read by reflection, which works only because of RUNTIME retention.
 */
package com.zenvito.agent.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明:页面布局注解，QuickActivity/QuickFragment 运行时读取 layoutId 设置内容布局
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    /**
     * Must be an R.layout resource id.
     */
    int layoutId();
}
