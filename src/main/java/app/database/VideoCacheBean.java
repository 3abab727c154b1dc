package app.database;

/**
 * Entity class registered with VideoCacheBeanDao in DaoSession: one row of the
 * VIDEO_CACHE_BEAN table, keyed by its id.
 */
public final class VideoCacheBean {
    private Long id;

    public VideoCacheBean(Long id) {
        this.id = id;
    }

    /**
     * Leaves id null, so the row gets its id on insert.
     */
    public VideoCacheBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
