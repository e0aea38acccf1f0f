/*
 * Collects a written suggestion and up to seven pictures, then posts them through a
 * SinglePresenterImpl that is built with this activity as its ISingleCallback. Pictures come one
 * at a time from the gallery picker in photoAction. Each picture is stored twice at the same
 * index: as a framed Bitmap in bmp for display, and as a Folder in mFolders for upload.
 * gridviewInit rebuilds the GridAdapter after every add or delete, and the grid's extra trailing
 * cell acts as the add button. Submit runs checkForm first, and checkForm is the only place that
 * fills feed_content before getParams_2 reads it.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.Folder;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.utils.BimpTools;
import com.zenvito.agent.merchant.widget.DirectoryScrollGridView;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxPhotoTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_feedback)
public class FeedBackActivity extends BaseActivity implements ISingleCallback {
    /**
     * Bitmaps shown in the grid, kept index-aligned with mFolders: photoAction adds to both, and
     * the delete button and onDestroy remove from both.
     */
    public List<Bitmap> bmp = new ArrayList<>();
    @BindView(R.id.edit_question)
    AppCompatEditText mEditQuestion;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.grid_feedback)
    DirectoryScrollGridView mGridFeedback;
    @BindView(R.id.btn_feedback)
    Button mBtnFeedback;
    private SinglePresenterImpl mSinglePresenter;
    /**
     * Running count of pictures added, used only to build unique uploaded file names.
     */
    private int imageSeq = 0;
    /**
     * The limit is enforced twice: getCount stops adding the trailing add cell once bmp reaches
     * this size, and photoAction drops any further picture.
     */
    private static final int mItemCount = 7;//可选图片的最大数量
    /**
     * Trimmed suggestion text, set by checkForm just before the POST and sent as content.
     */
    private String feed_content;
    private GridAdapter gridAdapter;
    private Folder mFolder;
    /**
     * Upload entries, one per picture in grid order, sent as files.
     */
    List<Folder> mFolders = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter is built with this activity as its callback, so results come back through
        // success or error.
        mSinglePresenter = new SinglePresenterImpl(this);
        initEdit();
    }

    /**
     * 初始化gridiew
     */
    public void initEdit() {
        mGridFeedback.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridviewInit();
    }

    /**
     * 提交反馈
     *
     * @param mBtnFeedback
     */
    @OnClick(R.id.btn_feedback)
    public void Submit(View mBtnFeedback) {
        // Nothing is sent when the text is empty; checkForm shows the error toast itself.
        if (checkForm()) {
            mSinglePresenter.doRequest(true, HttpMethod.POST);
        }
    }

    /**
     * 提交反馈判空逻辑处理
     */
    private boolean checkForm() {
        // Trimming makes input of only spaces count as empty, so it is rejected.
        feed_content = mEditQuestion.getText().toString().trim();
        if (RxDataTool.isEmpty(feed_content)) {
            RxToast.error("请输入您的建议");
            return false;
        }
        return true;
    }

    /**
     * 从图库中选择单张图片
     */
    private void photoAction() {
        RxGalleryFinalApi.openRadioSelectImage(this, new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                Logger.i("单选图片的回调");
                // The limit is checked again inside the callback, so a picture that arrives when
                // seven are already held is dropped without a message.
                if (bmp.size() < mItemCount) {
                    // Loads the picked file from its original path and passes it to
                    // BimpTools.createFramedPhoto with a 480 by 480 target; that one result is
                    // both shown and uploaded.
                    Bitmap notSmallBitmap = BimpTools.createFramedPhoto(480, 480, BimpTools.getLoacalBitmap(imageRadioResultEvent.getResult().getOriginalPath()), 16);
                    bmp.add(notSmallBitmap);//将图片添加到list当中
                    mFolder = new Folder();
                    // The upload content is the string RxPhotoTool.bitmapToBase64 returns for that
                    // same framed bitmap.
                    mFolder.setFileContent(RxPhotoTool.bitmapToBase64(notSmallBitmap));
                    // Named from a running counter that never goes back, e.g. the third picture
                    // added gets "image2.jpg".
                    mFolder.setFileName("image" + imageSeq++ + ".jpg");
                    mFolders.add(mFolder);
                    // Rebuilding the grid shows the new picture and moves the add cell one place
                    // to the right.
                    gridviewInit();
                }
            }
        }, true);
    }


    /**
     * 初始化适配器
     */
    public void gridviewInit() {
        // Each call creates and sets a fresh adapter instead of notifying the old one; the adapter
        // reads bmp directly, so the grid matches the list as it is now.
        gridAdapter = new GridAdapter(this);
        gridAdapter.setSelectedPosition(0);
        if (bmp.size() < mItemCount) {
            int size = bmp.size();
            mGridFeedback.setEnabled(true);
        } else {
            int size = bmp.size();
        }
        ViewGroup.LayoutParams layoutParams = mGridFeedback.getLayoutParams();
        // With three columns and four pictures, the grid has five cells over two rows, and the add
        // cell is at position 4.
        mGridFeedback.setNumColumns(3);
        mGridFeedback.setAdapter(gridAdapter);
        mGridFeedback.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing add cell reacts, because it sits at index bmp.size(). With
                // seven pictures getCount returns 7, so no cell has position 7 and taps do
                // nothing.
                if (position == bmp.size()) {
                    // The literal matches Environment.MEDIA_MOUNTED, so the picker opens only
                    // while external storage is mounted; otherwise an error toast is shown.
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        photoAction();
                    } else {
                        RxToast.error("sdcard已拔出，不能选择照片");
                    }
                }
            }
        });
    }

    /**
     * 图片适配器
     */
    public class GridAdapter extends BaseAdapter {
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        private int selectedPosition = -1;

        public void setShape(boolean shape) {
            this.shape = shape;

        }

        private LayoutInflater listContainer; // 视图容器

        public GridAdapter(Context context) {
            listContainer = LayoutInflater.from(context);
        }

        /**
         * One cell per picture plus one add cell while under the limit: 0 pictures give 1 cell and
         * 6 give 7. At 7 pictures the add cell is dropped and the count stays 7.
         */
        public int getCount() {
            if (bmp.size() < mItemCount) {
                return bmp.size() + 1;
            } else {

                return bmp.size();
            }
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * getView reads pictures straight from bmp by position, so no item object or id is
         * exposed.
         */
        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        public View getView(final int sign, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A view is inflated only when no recycled view is offered, and the ViewHolder kept in
            // the tag avoids repeated lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = listContainer.inflate(R.layout.design_upload, null);
                holder.image = convertView.findViewById(R.id.img);
                holder.bt = convertView.findViewById(R.id.item_bt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final int size = bmp.size();

            // The cell at index size is the add placeholder. It shows the border image and hides
            // the delete button, which matters because a recycled picture cell may still have that
            // button visible.
            if (sign == (size)) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.advice_border));
                holder.bt.setVisibility(View.GONE);
                if (sign == (mItemCount)) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setImageBitmap(bmp.get(sign));
                holder.bt.setVisibility(View.VISIBLE);
                // sign is captured as final, so each delete button removes the index it was drawn
                // for. The grid is then rebuilt, so later cells take new positions.
                holder.bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bitmap is recycled before it is removed from bmp. The same index is
                        // removed from mFolders so the two lists stay aligned.
                        bmp.get(sign).recycle();
                        bmp.remove(sign);
                        mFolders.remove(sign);
                        gridviewInit();
                    }
                });
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            public Button bt;
        }
    }


    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("content", feed_content);
        params.put("files", mFolders);
        return params;
    }

    /**
     * 反馈成功
     *
     * @param object
     */
    @Override
    public void success(String object) {
        // The response is parsed as a JSON object, its msg field is shown, and then the screen
        // closes.
        RxToast.success(JSON.parseObject(object).getString("msg"));
        finish();
    }

    @Override
    public void error(String object) {
        // The error string is shown as it is.
        RxToast.error(object);
    }

    @Override
    protected void onDestroy() {
        // Every held bitmap is recycled and both lists are cleared before the base class tears
        // down.
        for (int i = 0; i < bmp.size(); i++) {
            Bitmap bitmap = bmp.get(i);
            bitmap.recycle();
        }
        bmp.clear();
        mFolders.clear();
        super.onDestroy();
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/account/advise";
    }

    @Override
    protected void loadData() {

    }
}
