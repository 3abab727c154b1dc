/*
 * Holds A/B test data in one lazily created singleton bound to the SDK context. Attributes passed
 * to saveAttributes are stored as a JSON string in the "ab_test" preferences file and read back by
 * getAttributes. allAttribute and features live only in memory, so they start empty in each
 * process until saveAllAttribute or saveFeatures replaces them.
 */
package com.a4x.abtest_growthbook

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.ai.addxbase.BaseSdk
import com.alibaba.fastjson.JSON
import com.sdk.growthbook.model.GBFeature

class ABTestSharePreferencesManager private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("ab_test", Context.MODE_PRIVATE)

    var allAttribute = HashMap<String, Any?>()
        private set

    var features: Map<String, GBFeature> = HashMap()
        private set

    fun getAttributes(): HashMap<String, Any> {
        val result = prefs.getString("attributes_storage_key", "")
        // 检查是否存在存储的属性
        return HashMap<String, Any>().let { if (TextUtils.isEmpty(result)) it else JSON.parseObject(result).toMap(it) }
    }

    fun saveAllAttribute(attributes:HashMap<String,Any?>){
        // The caller's map is kept as is, not copied, so later changes to it show through
        // allAttribute.
        this.allAttribute = attributes
    }
    /**
     * 保存attribute
     */
    fun saveAttributes(attributes: HashMap<String, Any>) {
        // 将属性存储到SharedPreferences中
        prefs.edit().putString("attributes_storage_key", JSON.toJSONString(attributes)).apply()
    }

    fun saveFeatures(features: Map<String, GBFeature>) {
        this.features = features
    }
    companion object {
        val sInstance: ABTestSharePreferencesManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  {
            ABTestSharePreferencesManager( BaseSdk.getInstance().getmContext())
        }
    }
}
