/*
 * Decides whether fetched support requests have unseen replies by comparing them with snapshots
 * kept in a cache store. Requests are wrapped as MyZenRequest and stored as serializable lists
 * under two keys: one for the full request list and one for the list marked as read.
 * hasNewReply(List) matches each fetched request to the read snapshot by case-insensitive id and
 * passes the pair to the per-request check. Fetched requests with no cached match are checked as
 * never seen. The read snapshot changes only through saveReadRequest, so that list is the baseline
 * for every comparison.
 */
package zendesk.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvovia.common.utils.LogUtils;
import com.ai.feedbackui.model.MyZenRequest;

import app.cache.CacheStore2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zendesk.support.Request;

public final class RequestHistoryManager {
    /**
     * Created eagerly; the class has no instance fields, and all saved state lives in the cache
     * store.
     */
    private static RequestHistoryManager instance = new RequestHistoryManager();

    private RequestHistoryManager() {
    }

    public static RequestHistoryManager getInstance() {
        return instance;
    }

    /**
     * Returns an empty list, not null, for a null input; the result is an ArrayList, so the
     * Serializable casts in the save methods hold.
     */
    private static ArrayList toZenRequests(List<Request> requests) {
        final ArrayList zenRequests = new ArrayList();
        if (requests != null) {
            for (Request request : requests) {
                MyZenRequest myZenRequest = new MyZenRequest(request);

                zenRequests.add(myZenRequest);
            }
            return zenRequests;
        } else {
            return zenRequests;
        }
    }

    public List<MyZenRequest> getReadRequests() {
        // Returns null when nothing is cached under the read key; otherwise the stored object is
        // cast to a list without checking its element type.
        Object list = CacheStore2.getInstance(true).getSerializable("key_has_read_zendesk_requests", null);

        if (list == null) {
            return null;
        } else {
            return (ArrayList) list;
        }
    }

    public List<MyZenRequest> getRequests() {
        // Same as the read list but under the key for the full request history.
        Object list = CacheStore2.getInstance(true).getSerializable("key_zendesk_requests", null);
        if (list == null) {
            return null;
        } else {
            return (ArrayList) list;
        }
    }

    public boolean hasNewReply(@NonNull List<Request> requests) {
        List<MyZenRequest> updatedRequests = toZenRequests(requests);

        // No fetched requests means nothing new to report.
        if (updatedRequests.isEmpty()) {
            return false;
        }

        List<MyZenRequest> cacheRequests = getReadRequests();

        // Without a read baseline, every fetched request is checked as if it had never been seen.
        if (cacheRequests == null || cacheRequests.isEmpty()) {
            for (final MyZenRequest updatedRequest : updatedRequests) {
                if (hasNewReply(null, updatedRequest)) {
                    LogUtils.d("ZenDeskRequestManager", "request" + updatedRequest.getId() + "hasNewReplay");
                    return true;
                }
            }
            return false;
        } else {
            // Collects fetched requests whose cached copy shows no new reply. Example: fetched A,
            // B and C with A and B cached unchanged leaves only C for the second pass, which
            // checks it against no cached copy.
            final List<MyZenRequest> cacheRemovedRequests = new ArrayList<>();
            for (MyZenRequest updatedRequest : updatedRequests) {
                for (MyZenRequest cacheRequest : cacheRequests) {
                    if (updatedRequest.getId().equalsIgnoreCase(cacheRequest.getId())) {
                        if (hasNewReply(cacheRequest, updatedRequest)) {
                            LogUtils.d("ZenDeskRequestManager", "request" + updatedRequest.getId() + "hasNewReplay");
                            return true;
                        } else {
                            cacheRemovedRequests.add(updatedRequest);
                        }
                    }
                }
            }
            // removeAll compares by equals; the removed entries are the same objects taken from
            // updatedRequests.
            updatedRequests.removeAll(cacheRemovedRequests);
            for (final MyZenRequest updatedRequest : updatedRequests) {
                if (hasNewReply(null, updatedRequest)) {
                    LogUtils.d("ZenDeskRequestManager", "request" + updatedRequest.getId() + "hasNewReplay");
                    return true;
                }
            }
            return false;
        }
    }

    public boolean hasRequestHistory() {
        List<MyZenRequest> zenRequests = getRequests();
        // True only when the full-list cache holds at least one request.
        return zenRequests != null && !zenRequests.isEmpty();
    }

    public void saveReadRequest(List<Request> zdRequests) {
        List<MyZenRequest> requests = toZenRequests(zdRequests);
        // Overwrites the read baseline; a null input stores an empty list.
        CacheStore2.getInstance(true).put("key_has_read_zendesk_requests", (Serializable) requests);
    }

    public void saveRequests(List<Request> zdRequests) {
        List<MyZenRequest> requests = toZenRequests(zdRequests);
        // Overwrites the full request history under its own key, separate from the read baseline.
        CacheStore2.getInstance(true).put("key_zendesk_requests", (Serializable) requests);
    }

    /**
     * Checks run in a fixed order and the first match decides. Fewer than two comments gives
     * false, and so does a missing requester id. A null last-comment author gives true, while a
     * last comment by the requester gives false. No cached copy gives true, and so does a missing
     * date on either side. Otherwise the result depends on whether the fetched update time is
     * later than the cached one.
     */
    public boolean hasNewReply(@Nullable MyZenRequest cacheRequest, @NonNull MyZenRequest updatedRequest) {
        if (updatedRequest.getCommentCount() < 2) {
            LogUtils.d("ZenDeskRequestManager", "requestId=" + updatedRequest.getId() + "has't newReplay,reason:commentCount<2,it's commentCount=" + updatedRequest.getCommentCount());
            return false;
        }

        final Long requesterId = updatedRequest.getRequesterId();

        if (requesterId == null) {
            LogUtils.d("ZenDeskRequestManager", "requestId=" + updatedRequest.getId() + "has't newReplay,reason:requesterId==null,it's requesterId=" + updatedRequest.getRequesterId());
            return false;
        }

        final Long lastCommentAuthorId = updatedRequest.getLastComment().getAuthorId();

        if (lastCommentAuthorId == null) {
            LogUtils.d("ZenDeskRequestManager", "requestId=" + updatedRequest.getId() + "has't newReplay,reason:lastCommentAuthorId==null,it's lastCommentAuthorId=" + lastCommentAuthorId);
            return true;
        }

        if (requesterId.equals(lastCommentAuthorId)) {
            LogUtils.d("ZenDeskRequestManager", "requestId=" + updatedRequest.getId() + "has't newReplay,reason:requesterId equal lastCommentAuthorId,it's lastCommentAuthorId=" + lastCommentAuthorId + ", requesterId=" + requesterId);
            return false;
        }

        if (cacheRequest == null) {
            LogUtils.d("ZenDeskRequestManager", "requestId=" + updatedRequest.getId() + "has newReplay,reason:cacheRequest==null,it's cacheRequest=" + cacheRequest);
            return true;
        }

        final Date cacheUpdateDate = cacheRequest.getUpdatedAt();
        final Date updatedDate = updatedRequest.getUpdatedAt();

        if (cacheUpdateDate == null || updatedDate == null) {
            LogUtils.d("ZenDeskRequestManager", "requestId=" + updatedRequest.getId() + "has't newReplay,reason:cacheUpdateDate==null or updatedDate=null,it's cacheUpdateDate=" + cacheUpdateDate + ",updatedDate=" + updatedDate);
            return true;
        }

        // Example: cached time 1000 ms and fetched time 1500 ms give true; equal times give false.
        final boolean hasNewReplyByTime = (updatedDate.getTime() > cacheUpdateDate.getTime());
        LogUtils.d("ZenDeskRequestManager", "requestId=" + updatedRequest.getId() + (hasNewReplyByTime ? "has" : "has't") + " newReplay,reason:updatedDate.getTime() > cacheUpdateDate.getTime()=" + hasNewReplyByTime + ",updateTime=" + updatedDate.getTime() + ",cacheUpdateTime=" + cacheUpdateDate.getTime());
        return hasNewReplyByTime;
    }
}
