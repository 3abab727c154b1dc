/*
 * Maps the environment name stored in the network preferences to one of four enum constants, and
 * uses production when none is stored. toString returns the stored name, so parseEnv(e.toString())
 * gives back e.
 */
package com.ai.addxbase.init

import android.content.Context
import com.ai.addxnet.AddxNetPrefs

enum class BuildEnv(mEnv: String) {

    TEST("test"),

    STAGING("staging"),

    PRE("pre"),

    PROD("prod-k8s");

    private val mEnv = mEnv

    override fun toString(): String {
        return mEnv
    }

    companion object {
        @JvmStatic
        fun currentEnv(context: Context): BuildEnv {
            val prefs = AddxNetPrefs.getInstance(context)
            val env = prefs.testEnv
            return if (env.isNotEmpty()) {
                parseEnv(env)
            } else {
                parseEnv("prod-k8s")
            }
        }

        @JvmStatic
        fun parseEnv(s: String): BuildEnv {
            var env: BuildEnv? = null
            for (buildEnv in values()) {
                if (buildEnv.mEnv == s) {
                    env = buildEnv
                    break
                }
            }
            if (env == null) {
                throw IllegalArgumentException("BuildEnv argument exception");
            }

            return env
        }
    }
}
