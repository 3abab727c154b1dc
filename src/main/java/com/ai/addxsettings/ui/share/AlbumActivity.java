/*
 * Shows the device's images in a three-column grid and passes the chosen image back to the calling
 * screen. MediaFileFilter loads the images on an IO thread and delivers them on the main thread
 * into the `images` list, which the adapter also displays. Tapping a cell opens
 * ImageDisplayActivity for a result and remembers that image's url. When a result arrives with a
 * data Intent, the url is added to it and passed back with the same result code, then this screen
 * finishes. Loads run from initData and again on every resume; each load first cancels the
 * previous subscription.
 */
package com.ai.addxsettings.ui.share;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.DensityUtils;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.view.GridSpacingItemDecoration;
import com.ai.addxsettings.R;
import com.ai.addxsettings.imageDisplay.ImageDisplayActivity;
import com.ai.addxsettings.media.ImageBean;
import com.ai.addxsettings.media.MediaFileFilter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import subscriber.RxSubscribers;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 单张相册界面
 */
public class AlbumActivity extends BaseToolBarActivity {

    /**
     * Being static, this value is shared by every instance of this activity. It is written on tap
     * and read in onActivityResult.
     */
    private static String selectedImageUrl;
    private RecyclerView recyclerView;

    private ArrayList<ImageBean> images;
    private CompositeSubscription subscriptions3;
    private  AlbumAdapter adapter;

    @Override
    protected void initData() {
        // The cancel action closes the screen without calling setResult.
        getMyToolBar().setRightText(R.string.cancel).setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView=findViewById(R.id.rv_album);
        images = new ArrayList<>();
        subscriptions3 = new CompositeSubscription();

        // The adapter is given the same list object that loadImages clears and refills, so
        // notifyDataSetChanged is enough to refresh the grid.
        adapter = new AlbumAdapter(R.layout.item_album_image, images);

        int spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        // 3 dp of spacing is converted to pixels for the item decoration.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, DensityUtils.dp2px(3), false);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        loadImages();
    }

    @Override
    protected void initListener() {
     adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
             // 在回调的地方判断
             ComponentActivity activity = getActivity();
             Intent realIntent = new Intent(activity, ImageDisplayActivity.class);
             // `position` indexes `images` directly; no header views are added to this adapter.
             realIntent.setData(images.get(position).getUri());
             // Request code 5 is sent here, but onActivityResult does not check it.
             activity.startActivityForResult(realIntent, 5);

             selectedImageUrl=images.get(position).getUrl();

         }
     });
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_album;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.photos);
    }

    /**
     * 把选中图片的url附加到返回结果中并结束当前界面
     * @param resultCode resultCode 和前一个界面传来的一致
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // With no data Intent, nothing is forwarded and this screen stays open.
       if(data==null) return;
        // The url goes into the Intent the display screen returned, alongside its existing extras,
        // and the result code is passed through unchanged.
        data.putExtra("EXTRA_MEDIA_URI",selectedImageUrl);
        setResult(resultCode,data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending load from touching the list or adapter after the activity
        // is destroyed.
        subscriptions3.clear();
    }

    private void loadImages() {
        // Clearing first keeps only the newest load active. Because initData and onResume both
        // call this method, the later call cancels the earlier call's subscription.
        subscriptions3.clear();
        // subscribeOn runs the query on the IO scheduler. observeOn delivers the result on the
        // main thread, where the adapter may be notified.
        Subscription subscription = MediaFileFilter.getInstance().getImages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribers.CallbackSubscriber<List<ImageBean>>() {
                    @Override
                    public void doOnNext(List<ImageBean> result) {
                        // The list is replaced rather than appended to, so a reload on resume does
                        // not duplicate entries.
                        images.clear();
                        images.addAll(result);
                        adapter.notifyDataSetChanged();
                    }

                    // On error the grid keeps its previous contents.
                    @Override
                    public void doOnError(Throwable e) {

                    }
                });
        subscriptions3.add(subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up images that changed while another screen was in front.
        loadImages();
    }
}
