/*
 * Shows and edits the user's profile: avatar, nickname, sex and area. onCreate binds the views,
 * creates the presenter, requests the profile, asks for camera and storage permission and sets up
 * photo compression. Each edit sends a request through the presenter and updates its label at
 * once. success then dispatches each reply by its tag, puts back the old label on a failed
 * nickname or sex update, and reloads the profile after nickname, sex and address updates. An
 * avatar change takes two requests in order: the photo file is uploaded, then the returned file
 * name is sent to set the avatar.
 */
package com.milenex.match.My;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.ProvinceBean;
import com.milenex.match.Bean.UpdateAddressBean;
import com.milenex.match.Bean.UpdateNickBean;
import com.milenex.match.Bean.UpdateSexBean;
import com.milenex.match.Bean.UploadHeadBean;
import com.milenex.match.Bean.UploadResultBean;
import com.milenex.match.Bean.UserInfoBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.ChangeNickDialog;
import com.milenex.match.View.ChangeSexDialog;
import com.milenex.match.takephoto.app.TakePhoto;
import com.milenex.match.takephoto.app.TakePhotoActivity;
import com.milenex.match.takephoto.compress.CompressConfig;
import com.milenex.match.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Photo results reach this class through the TakePhotoActivity callbacks, and presenter replies
 * reach it through the HttpView methods.
 */
public class SelfActivity extends TakePhotoActivity implements HttpView {
    /**
     * These four views are bound as optional, so each stays null if the layout lacks its id; the
     * handlers below use them directly and so depend on the layout having all four.
     */
    @BindView(R.id.head)
    @Nullable
    RoundedImageView head;
    @BindView(R.id.nickName)
    @Nullable
    TextView nickName;
    @BindView(R.id.sex)
    @Nullable
    TextView sex;
    @BindView(R.id.areaText)
    @Nullable
    TextView areaText;
    /**
     * Created in onCreate; its requests are answered through success, where the tag string tells
     * which request the reply belongs to.
     */
    private Presenter presenter;
    /**
     * Taken from the base class in initData, which runs in onCreate, before the photo dialog can
     * be opened.
     */
    private TakePhoto takePhoto;
    private ChangeNickDialog changeNickDialog;
    private ChangeSexDialog changeSexDialog;
    private OptionsPickerView pvOptions;
    /**
     * Gets a new file Uri each time a photo option is chosen; only the camera option passes it on.
     */
    private Uri imageUri;
    /**
     * Last parsed userInfo reply, stored whatever its code; while null, the avatar and sex dialogs
     * do not open.
     */
    private UserInfoBean userInfoBean;
    /**
     * fileName is the server's name for the uploaded photo; iconPath is the local path of the
     * photo just taken.
     */
    private String fileName,iconPath;
    /**
     * The three picker levels line up by index: options2Items.get(i) holds the children of
     * options1Items.get(i), and options3Items.get(i).get(j) holds the children of that child.
     * showPickerView replaces all three with the application's lists.
     */
    private List<ProvinceBean.ProvinceListBean> options1Items = new ArrayList<>();
    private List<List<ProvinceBean.ProvinceListBean.ChildBeanX>> options2Items = new ArrayList<>();
    private List<List<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>>> options3Items = new ArrayList<>();

    /**
     * Built in initData and handed to takePhoto so that taken photos are compressed.
     */
    private CompressConfig compressConfig;


    /**
     * Every tap passes through Utils.isFastClick first; while it returns true the tap is ignored.
     */
    @OnClick({R.id.back, R.id.headLayout, R.id.changeNickLayout, R.id.sexLayotu, R.id.areaLayout})
    @Optional
    public void onClick(View view) {
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.headLayout:
                    // The avatar dialog opens only after a profile reply has been stored.
                    if (userInfoBean != null) {
                        showPhotoDialog();
                    }
                    break;
                case R.id.changeNickLayout:
                    // An open nickname dialog is cancelled and dropped before a new one is built,
                    // so at most one is held.
                    if (changeNickDialog != null) {
                        changeNickDialog.cancel();
                        changeNickDialog = null;
                    }
                    // The dialog starts with the label's current text; on confirm the new name is
                    // sent, shown at once and the dialog closed, and the reply then keeps it or
                    // restores the old one.
                    changeNickDialog = new ChangeNickDialog(SelfActivity.this, nickName.getText().toString(), new MyOnitemClicklistener() {
                        @Override
                        public void onItemClick(int position, String content, String s1) {
                            presenter.update_nickname(content);
                            nickName.setText(content);
                            changeNickDialog.cancel();
                        }
                    });
                    changeNickDialog.show();
                    break;
                case R.id.sexLayotu:
                    if (changeSexDialog != null) {
                        changeSexDialog.cancel();
                        changeSexDialog = null;
                    }
                    // The sex dialog needs a loaded profile, because it starts from the stored sex
                    // code.
                    if (userInfoBean != null) {
                        changeSexDialog = new ChangeSexDialog(SelfActivity.this, userInfoBean.getData().getSex(), new MyOnitemClicklistener() {
                            @Override
                            public void onItemClick(int position, String content, String s1) {
                                presenter.update_sex(content);
                                // content is parsed with Integer.valueOf, so the dialog must pass
                                // a numeric code; 1 shows the male label and any other value the
                                // female label.
                                sex.setText(Integer.valueOf(content) == 1 ? "男" : "女");
                                changeSexDialog.cancel();
                            }
                        });
                        changeSexDialog.show();
                    }
                    break;
                case R.id.areaLayout:
                    showPickerView();
                    break;
            }
        }
    }

    /**
     * The single profile request; its reply comes back to success tagged "userInfo".
     */
    private void loadData() {
        presenter.user_info();
    }

    /**
     * Tags with no case here are ignored.
     */
    @Override
    public void success(String result, String tag) {
        switch (tag) {
            case "userInfo":
                // Stored before the code is checked, so a non-200 reply also opens the gates in
                // onClick; the labels change only on code 200.
                userInfoBean = JSON.parseObject(result, UserInfoBean.class);
                if (200 == userInfoBean.getCode()) {
                    GlideUtil.displayImage(SelfActivity.this, userInfoBean.getData().getAvatar(), head, R.drawable.head_default);
                    nickName.setText(userInfoBean.getData().getNickname());
                    switch (userInfoBean.getData().getSex()) {
                        case 0:
                            break;
                        case 1:
                            sex.setText("男");
                            break;
                        case 2:
                            sex.setText("女");
                            break;
                    }
                    sex.setText(userInfoBean.getData().getSex() == 1 ? "男" : "女");
                    // The area label shows the profile's city, so after an address edit the reload
                    // replaces the picker's text with this value.
                    areaText.setText(userInfoBean.getData().getCity());
                }
                break;
            case "update_nickname":
                UpdateNickBean updateNickBean = JSON.parseObject(result, UpdateNickBean.class);
                ToastUtil.showToast(SelfActivity.this, updateNickBean.getMsg(), Toast.LENGTH_SHORT);
                // On a non-200 code the label goes back to the last loaded nickname; on either
                // code the profile is reloaded afterwards.
                if (200 == updateNickBean.getCode()) ;
                else {
                    if (userInfoBean != null) {
                        nickName.setText(userInfoBean.getData().getNickname());
                    }
                }
                // The reload also replaces userInfoBean, so the next rollback restores the newest
                // stored value.
                loadData();
                break;
            case "update_sex":
                UpdateSexBean updateSexBean = JSON.parseObject(result, UpdateSexBean.class);
                ToastUtil.showToast(SelfActivity.this, updateSexBean.getMsg(), Toast.LENGTH_SHORT);
                if (200 == updateSexBean.getCode()) ;
                else {
                    if (userInfoBean != null) {
                        // A failed sex update puts back the last loaded sex.
                        sex.setText(userInfoBean.getData().getSex() == 1 ? "男" : "女");
                    }
                }
                loadData();
                break;
            case "update_address":
                UpdateAddressBean updateAddressBean = JSON.parseObject(result, UpdateAddressBean.class);
                ToastUtil.showToast(SelfActivity.this, updateAddressBean.getMsg(), Toast.LENGTH_SHORT);
                // Address updates do no rollback of their own; the reload resets the label from
                // the profile's city.
                loadData();
                break;
            case "upload":
                UploadResultBean uploadResultBean = JSON.parseObject(result, UploadResultBean.class);
                // First step of an avatar change: when the upload succeeds, its returned file name
                // is sent as the new avatar, with the reply tagged "uploadHead".
                if (200 == uploadResultBean.getCode()) {
                    fileName = uploadResultBean.getData().getFilename();
                    presenter.uploadHead(fileName);
                } else {
                    ToastUtil.showToast(SelfActivity.this, uploadResultBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
            case "uploadHead":
                UploadHeadBean uploadHeadBean = JSON.parseObject(result, UploadHeadBean.class);
                // Second step: only a failure shows a message; the photo was already shown locally
                // in takeSuccess.
                if (200 == uploadHeadBean.getCode()) {
                } else {
                    ToastUtil.showToast(SelfActivity.this, uploadHeadBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
        }

    }

    /**
     * failure, end and noNetWork take no action, so a label set by an edit stays until a later
     * profile load.
     */
    @Override
    public void failure(String error) {
    }

    @Override
    public void end(String s) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before the presenter is made, since every reply writes
        // to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setlf);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        loadData();
        // initData comes last, yet it still runs before any tap can open the photo dialog.
        initPermission();
        initData();
    }

    /**
     * A new picker is built on every open, so it always uses the application's current lists.
     */
    private void showPickerView() {// 弹出选择器
        pvOptions = new OptionsPickerBuilder(SelfActivity.this, new OnOptionsSelectListener() {
            // The label joins the names of up to three levels with no separator: for indexes (2,
            // 0, 1) it is province 2, then its child 0, then that child's child 1, and a level
            // with no children adds nothing.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2).getPickerViewText() : "") +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3).getPickerViewText() : "");
                // Like the label, a level whose child list is empty is skipped; its id is sent
                // as 0.
                presenter.update_address(options1Items.get(options1).getRegion_id(),
                        options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2).getRegion_id() : 0,
                        options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0
                                ? options3Items.get(options1).get(options2).get(options3).getRegion_id() : 0);
                // The label shows the choice at once; the "update_address" reply then reloads the
                // profile and puts the city in its place.
                areaText.setText(tx);
                pvOptions.dismiss();
            }
        }) .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancle = (TextView) v.findViewById(R.id.tv_cancle);
                // Finish calls returnData, which passes the wheels' current indexes to
                // onOptionsSelect; that method dismisses the picker.
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        pvOptions.returnData();
                    }
                });
                // Cancel closes the picker without sending anything.
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.dismiss();
                    }
                });

            }
        })
                .setDividerColor(Color.parseColor("#e3e3e3"))
                .setTextColorCenter(Color.parseColor("#222222"))
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.5f)
                .setSelectOptions(5,0,0)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(R.id.selfRoot))
                .build();
        // The lists come from CoreApplication and are stored in the fields that onOptionsSelect
        // reads, so the indexes it receives match the data given to setPicker.
        options1Items = CoreApplication.getInstance().getOptions1Items();
        options2Items = CoreApplication.getInstance().getOptions2Items();
        options3Items = CoreApplication.getInstance().getOptions3Items();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Hands the result to PermissionGen, which calls the method annotated for request code
        // 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }
    /**
     * Either outcome leaves the screen as it is; neither handler does anything.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
    }

    private void initPermission() {
        // Request code 100 matches the two annotated handlers above.
        PermissionGen.with(SelfActivity.this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The original path is read from the result; it is both uploaded and shown.
        iconPath = result.getImage().getOriginalPath();

        // Starts the two-step avatar change by uploading the file under the name "avatar"; its
        // reply arrives tagged "upload".
        presenter.upload("avatar", iconPath);
        GlideUtil.displayImage(SelfActivity.this, "file://" + iconPath, head, R.drawable.head_default);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel are left to the base class.
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    private void initData() {
        takePhoto = getTakePhoto();
        // The limits are 50 * 1024 = 51200 for size and 800 for pixels.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    /**
     * 获取裁切图片保存路径
     */
    private Uri getImageCropUri() {
        // Each call names a new file by the current millisecond, for example temp/<millis>.jpg
        // under external storage, so photos taken in turn do not share a name.
        File imagePath = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp folder is created on first use.
        if (!imagePath.getParentFile().exists())
            imagePath.getParentFile().mkdirs();
        return Uri.fromFile(imagePath);
    }

    private void showPhotoDialog() {
        // Builds a bottom dialog that offers camera, gallery or cancel; each choice closes the
        // dialog.
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        TextView takeFromCapture, takeFromPicture, cancel;
        takeFromCapture = (TextView) inflate.findViewById(R.id.takeFromCurpter);
        takeFromPicture = (TextView) inflate.findViewById(R.id.takeFromPicture);
        cancel = (TextView) inflate.findViewById(R.id.cancle);
        takeFromCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageUri = getImageCropUri();
                // The camera writes its photo to the new Uri, and the result arrives in
                // takeSuccess.
                takePhoto.onPickFromCapture(imageUri);
                dialog.dismiss();
            }
        });
        takeFromPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageUri = getImageCropUri();
                // The gallery pick is given no target Uri.
                takePhoto.onPickFromGallery();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        Window win = dialog.getWindow();
        // Bottom gravity, no decor padding and full width make the dialog span the screen's bottom
        // edge.
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.AnimBottom);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // The content is set after the window settings, just before show.
        dialog.setContentView(inflate);
        dialog.show();

    }
}
