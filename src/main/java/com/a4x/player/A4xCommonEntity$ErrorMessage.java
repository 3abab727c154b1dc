package com.a4x.player;

/**
 * Error codes with short texts. The codes are not contiguous and include negatives. ERR_OK is 0.
 */
public enum A4xCommonEntity$ErrorMessage {
   ERR_OK(0, "ok"),
   ERR_TIMEOUT(-1, "timeout"),
   ERR_FAILED(2, "fail"),
   ERR_DENY_ACCESS(3, "deny access"),
   ERR_MAX_LIMIT_CONNECTION(3002, "limit connection"),
   ERR_INVALID_ARGUMENT(5, "invalid parameter"),
   ERR_IN_PROGRESS(6, "in progress"),
   ERR_UNKNOWN(100, "unknown error"),
   ERR_WEBSOCKET_HAVE_EXIST(3004, "websocket have exist"),
   ERR_NOT_LOGIN(-1022, "not login"),
   ERR_LOG_IN_EXPIRED(-1023, "webrtcticket expired"),
   ERR_ACCOUNT_GET_KICKED(-1024, "have login in other app"),
   ERR_TOKEN_MISSING(-1025, "token missing"),
   ERR_IN_DORMANCYPLAN(-2133, "device dormant in plan"),
   ERR_PLAY_NOTRECV_FIRSTFRAME(-10, "connected but not recv first frame"),
   ERR_DEVICE_4G_NO_ACCESS(-2005, "4G device have no vip privilege");

   public int index;
   public String value;

   A4xCommonEntity$ErrorMessage(int index, String value) {
      this.index = index;
      this.value = value;
   }

   /**
    * Returns the first constant whose index matches. An unknown code yields ERR_UNKNOWN, never
    * null.
    */
   public static A4xCommonEntity$ErrorMessage getError(int index) {
      A4xCommonEntity$ErrorMessage[] messages = values();
      int count = messages.length;

      for(int position = 0; position < count; ++position) {
         A4xCommonEntity$ErrorMessage message = messages[position];
         if (message.index == index) {
            return message;
         }
      }

      return ERR_UNKNOWN;
   }

   /**
    * index is public and mutable, so changing it alters getError lookups for the whole process.
    */
   public void setIndex(int index) {
      this.index = index;
   }
}
