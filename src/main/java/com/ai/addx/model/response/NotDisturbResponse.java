/*
 * Holds a do-not-disturb reply: data says whether alerts are shielded and gives the chosen
 * duration, the end timestamp and the server's current timestamp.
 */
package com.ai.addx.model.response;

public class NotDisturbResponse extends BaseResponse{
    public NotDisturbData data;
    public static final class NotDisturbData {
        private boolean shield;
        private int timeSet;//设置的终止时间戳
        private int timeSlot;//设置勿扰时间
        /**
         * Arrives in the same reply as timeSet, so the two values share one source and can be
         * compared with each other directly.
         */
        private int currentTime;//系统当前的时间戳

        public int getCurrentTime() {
            return currentTime;
        }

        public int getTimeSet() {
            return timeSet;
        }

        public int getTimeSlot() {
            return timeSlot;
        }

        public boolean isShield() {
            return shield;
        }

        public void setCurrentTime(int currentTime) {
            this.currentTime = currentTime;
        }

        public void setShield(boolean shield) {
            this.shield = shield;
        }

        public void setTimeSet(int timeSet) {
            this.timeSet = timeSet;
        }

        public void setTimeSlot(int timeSlot) {
            this.timeSlot = timeSlot;
        }
    }
}
