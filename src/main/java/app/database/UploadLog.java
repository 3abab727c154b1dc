/*
 * Mutable entity, registered in DaoSession with the upload log DAO. It holds ten fields: a
 * nullable id, an upload timestamp, a cut index, a short result code, a file name, a position and
 * length, a start and end time, and an insert time. Each field has a getter and a setter, and the
 * ten-argument constructor sets them all in declaration order.
 */
package app.database;

public final class UploadLog{
    /**
     * Only id and fileName are references, and every other field is a primitive that cannot hold
     * null.
     */
    private Long id;
    private long uploadTimeStamp;
    private int cutIndex;
    /**
     * Because this is a short, values must fit in -32768 to 32767, and an int argument needs an
     * explicit cast.
     */
    private short ret;
    private String fileName;
    private long position;
    private long len;
    private long startTime;
    private long endTime;
    private long insertTime;


    /**
     * The argument order follows field order. position and len are adjacent longs, as are
     * startTime, endTime and insertTime, so swapped arguments still compile.
     */
    public UploadLog(Long id, long uploadTimeStamp, int cutIndex, short ret, String fileName, long position, long len,
                     long startTime, long endTime, long insertTime) {
        this.id = id;
        this.uploadTimeStamp = uploadTimeStamp;
        this.cutIndex = cutIndex;
        this.ret = ret;
        this.fileName = fileName;
        this.position = position;
        this.len = len;
        this.startTime = startTime;
        this.endTime = endTime;
        this.insertTime = insertTime;
    }

    /**
     * Leaves id and fileName null and every numeric field at 0.
     */
    public UploadLog() {
    }

    public int getCutIndex(){
        return cutIndex;
    }

    public void setCutIndex(int cutIndex){
        this.cutIndex = cutIndex;
    }



    public String getFileName() {
        return fileName;
    }




    public void setFileName(String fileName) {
        this.fileName = fileName;
    }




    public long getStartTime() {
        return startTime;
    }


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    public long getEndTime() {
        return endTime;
    }


    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    public long getLen() {
        return len;
    }


    public void setLen(long len) {
        this.len = len;
    }


    public long getPosition() {
        return position;
    }


    public void setPosition(long position) {
        this.position = position;
    }


    public short getRet() {
        return ret;
    }


    public void setRet(short ret) {
        this.ret = ret;
    }


    public long getUploadTimeStamp(){
        return uploadTimeStamp;
    }

    public void setUploadTimeStamp(long uploadTimeStamp){
        this.uploadTimeStamp = uploadTimeStamp;
    }


    public Long getId() {
        return id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public long getInsertTime() {
        return insertTime;
    }


    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }
}
