/*
 * Copies each non-null field value from one object onto another by reflection, pairing fields by
 * their position in declaredFields rather than by name.
 */
@file:JvmName("BeanUtils")

package com.belvovia.common.utils

import java.lang.reflect.Field

fun combineSydwCore(sourceBean: Any, targetBean: Any): Any? {
    val sourceBeanClazz: Class<*> = sourceBean.javaClass
    val targetBeanClazz: Class<*> = targetBean.javaClass
    val sourceBeanFields: Array<Field> = sourceBeanClazz.declaredFields
    val targetBeanFields: Array<Field> = targetBeanClazz.declaredFields
    var i = 0
    // Stops at the shorter of the two field arrays.
    while (i < sourceBeanFields.size && i < targetBeanFields.size) {
        sourceBeanFields[i].isAccessible = true
        targetBeanFields[i].isAccessible = true
        try {
            // A null source value leaves the target's value unchanged, and a mismatched type
            // throws IllegalArgumentException, which is printed and skipped.
            if (sourceBeanFields[i].get(sourceBean) != null) {
                targetBeanFields[i].set(targetBean, sourceBeanFields[i].get(sourceBean))
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        i++
    }
    return targetBean
}
