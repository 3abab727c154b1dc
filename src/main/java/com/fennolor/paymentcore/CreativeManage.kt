/*
 * Fetches slot ids from the server, pairs each with its A/B-test solution id, requests the
 * creatives for those pairs, downloads their files and stores the list as JSON. cacheSlots runs
 * this on a main-scope coroutine and moves each blocking call to IO, calling cacheFeature once for
 * each solution config. getCreative reads the in-memory list, falling back to the stored JSON, and
 * returns the slot's solution. The shared creative field and the store key link the two paths.
 */
package com.fennolor.paymentcore

import android.content.Context
import android.util.Log
import app.cache.CacheFileUtils
import app.cache.CacheStore2
import com.belvovia.common.utils.JsonUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.CreativeEntry
import com.ai.addx.model.response.CreativeResponse
import com.ai.addxbase.ABTest
import com.ai.addxbase.CommonHelper
import com.ai.addxnet.ApiClient
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreativeManage private constructor(val context:Context) {
    companion object {
        private var instance: CreativeManage? = null
        /**
         * Creates the instance on the first call and keeps the context given then; contexts passed
         * later are ignored.
         */
        fun getInstance(context: Context): CreativeManage {
            if (instance == null) {
                instance = CreativeManage(context)
            }
            return instance!!
        }
    }
    /**
     * Null until cacheSlots gets a successful response or getCreative loads the list from the
     * store.
     */
    var creative: List<CreativeResponse.CreativeResponseItem>?=null

    fun cacheSlots(){
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                val observable = ApiClient.getInstance().querySlotIds(BaseEntry());
                CommonHelper.await(observable)
            }
            var configList : java.util.ArrayList<CreativeEntry.SlotConfig> = java.util.ArrayList()
            // Slots for which ABTest gives an empty solution id are skipped, so only assigned
            // slots are requested.
            response?.data?.forEach { soltId->
                val solutionId = ABTest.instance.getString(soltId)
                LogUtils.d("CreativeManage", "soltId = $soltId solutionId = ${solutionId}")
                if(solutionId.isNotEmpty()){
                    val config = CreativeEntry.SlotConfig()
                    config.slotName = soltId
                    config.solutionId = solutionId
                    configList.add(config)
                }
            }
            // With no assigned slots the creative request is not sent, and the existing field and
            // cache stay as they were.
            if(configList.isNullOrEmpty()){
                return@launch
            }
            val creativeResponse = withContext(Dispatchers.IO) {
                val creativeEntry = CreativeEntry()
                creativeEntry.config = configList
                val observable = ApiClient.getInstance().getCreative(creativeEntry);
                CommonHelper.await(observable)
            }
            // A result other than 0, or a null response, leaves the field and the cache unchanged.
            if(creativeResponse==null || creativeResponse.result != 0){
                LogUtils.d("CreativeManage", "getCreative 数据请求异常")
            }else{
                creativeResponse.data?.let {
                    // Files are downloaded before the list is stored, so getCreative can find them
                    // on disk; the returned pairs are not checked, so the list is stored even if
                    // some downloads fail.
                    it.forEach {
                        it.solution?.config?.let {
                            cacheFeature(it)
                        }

                    }
                    creative = it
                    val json = JsonUtils.toJson(it)
                    // getCreative reads this same key when the field is still null.
                    CacheStore2.getInstance(true).put("keyl_cached_critive", json);
                    LogUtils.d("CreativeManage", "数据缓存成功----> $json")
                }

            }
        }
    }

    /**
     * Returns one pair per non-null URL, in config order: an IMAGES field adds one pair per entry
     * in values, and any other field adds one for its single value. Each cacheFile call waits on
     * IO before the next one starts, so downloads run one after another.
     */
    suspend fun cacheFeature(configs:List<CreativeResponse.Config>):List<Pair<String,Boolean>>{
        var featureResult:ArrayList<Pair<String,Boolean>> = ArrayList()
        configs.forEach {
            if (it.field == CreativeResponse.CreativeType.IMAGES){
                it.values?.forEach {s ->
                    if(s!==null){
                        val result = withContext(Dispatchers.IO) {
                            CacheFileUtils.getInstance(context).cacheFile(s, CreativeResponse.CreativeType.IMAGE)
                        }
                        featureResult.add(result)
                    }
                }
            }else{
                it.value?.let {
                    val result = withContext(Dispatchers.IO) {
                        CacheFileUtils.getInstance(context).cacheFile(it, CreativeResponse.CreativeType.IMAGE)
                    }
                    featureResult.add(result)
                }

            }

        }
        return featureResult
    }

    // Returns the slot's solution only when all of its configured files are present on disk.
    fun getCreative(slotId: String):CreativeResponse.Solution?{
        val solutionId = ABTest.instance.getString(slotId)
        // The list is read from the store only while the field is null, for example on first use
        // after a restart.
        if (creative == null) {
            val json = CacheStore2.getInstance(true).getString("keyl_cached_critive")
            Log.d("CreativeManage", "cache json = ${json}")
            json?.let {
                creative = JsonUtils.fromJson(it, object : TypeToken<List<CreativeResponse.CreativeResponseItem>>() {}.type);
            }
            Log.d("CreativeManage", "creative-----creative ${creative}")
        }


        var solution: CreativeResponse.Solution? = null
        // When several items have this slot name, the last one is kept; a solution id that differs
        // from ABTest's only changes what is logged.
        creative?.forEach {
            if (it.solution != null && it.slotName==slotId) {
                if ((ABTest.instance.getString(slotId) == it.solution?.solutionId)) {
                    Log.d("CreativeManage", "solution 命中")
                }
                solution = it.solution
            }
        }

        if(solution != null){
            if(solution!!.config==null){
                Log.d("CreativeManage", "config is null")
                return null
            }
            // Any null list, null URL or missing file returns null, so a partly downloaded
            // solution is not handed out.
            solution!!.config!!.forEach {
                if(it.field==CreativeResponse.CreativeType.IMAGES){
                    if(it.values==null){
                        Log.d("CreativeManage", "images file is not exist")
                        return null
                    }
                    it.values?.forEach {
                        if(it==null){
                            Log.d("CreativeManage", "url is null")
                            return null
                        }
                        val filename =  CacheFileUtils.getInstance(context).getFileName(it, CreativeResponse.CreativeType.IMAGE)
                        val file = File(filename)
                        if(!file.exists()){
                            Log.d("CreativeManage", "image is not exist fileName = $filename")
                            return null
                        }
                    }
                }else{
                    // Non-image fields use the field itself as the file type; a null value becomes
                    // an empty name and is rejected by the check below.
                    val filename = CacheFileUtils.getInstance(context).getFileName(it.value?:"", it.field ?: "")
                    if(!File(filename).exists() || it.value == null){
                        Log.d("CreativeManage", "file is not exist fileName = $filename")
                        return null
                    }
                }
            }
        }
        Log.d("CreativeManage", "solution ------> ${solution}")
        // This is also null when no item matches the slot.
        return solution
    }
}
