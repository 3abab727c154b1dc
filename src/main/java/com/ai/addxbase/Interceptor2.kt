package com.ai.addxbase

/** Interceptor step: a Callback2 gets the chain and returns what the step answers. */
interface Interceptor2 {
    /** The chain being intercepted. */
    interface Chain

    interface Callback2 {
        fun then(chain: Chain): Any
    }
}
