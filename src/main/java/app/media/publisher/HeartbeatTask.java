package app.media.publisher;

/**
 * While the publisher is both publishing and flagged stopRequested, calls sendEmptyData every two
 * seconds. An interrupt during the sleep is logged, and the loop goes on checking the flags.
 */
final class HeartbeatTask implements Runnable {
    final MediaPublisher publisher;

    @Override
    public void run() {
        while (publisher.publishing && publisher.stopRequested) {
            MediaPublisher.sendEmptyData(publisher);
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    HeartbeatTask(MediaPublisher publisher) {
        super();
        this.publisher = publisher;
    }
}
