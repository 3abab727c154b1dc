/*
 * Declares exactly two push types, PUSH_XG and PUSH_FCM.
 */
package com.ai.addxbase;

public enum PushType {
    /**
     * Declaration order fixes ordinals: PUSH_XG is 0, PUSH_FCM is 1.
     */
    PUSH_XG,
    PUSH_FCM;
}
