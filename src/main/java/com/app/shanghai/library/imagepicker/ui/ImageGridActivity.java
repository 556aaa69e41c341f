package com.app.shanghai.library.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanghai.library.R;
import com.app.shanghai.library.imagepicker.ImagePicker;
import com.app.shanghai.library.imagepicker.bean.ImageFolder;
import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.library.imagepicker.util.ProviderUtil;
import com.app.shanghai.library.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 按文件夹浏览本机图片并选择，第一格可拍照；单选且裁剪时选中后进入裁剪。
 * 完成时以 ImagePicker.RESULT_CODE_ITEMS 返回选中的图片。
 */
public class ImageGridActivity extends Activity implements AdapterView.OnItemClickListener {
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_PERMISSION = 1002;
    private static final String[] PROJECTION = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};

    private ImagePicker mPicker;
    private final ArrayList<ImageFolder> mFolders = new ArrayList<>();
    private ArrayList<ImageItem> mImages = new ArrayList<>();
    private GridAdapter mAdapter;
    private TextView mBtnOk;
    private TextView mBtnDir;
    private View mCropLayout;
    private CropImageView mCropImageView;
    private File mTakeImageFile;
    private int mItemSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_image_grid);
        mPicker = ImagePicker.getInstance();
        mPicker.clearSelectedImages();
        ((TextView) findViewById(R.id.lib_tv_title)).setText(R.string.lib_picker_title);
        findViewById(R.id.lib_btn_back).setOnClickListener(v -> finish());
        mBtnOk = (TextView) findViewById(R.id.lib_btn_right);
        mBtnOk.setOnClickListener(v -> finishWithResult());
        mBtnOk.setVisibility(mPicker.isMultiMode() ? View.VISIBLE : View.GONE);
        mBtnDir = (TextView) findViewById(R.id.lib_btn_dir);
        mBtnDir.setOnClickListener(v -> showFolders());
        mCropLayout = findViewById(R.id.lib_layout_crop);
        mCropImageView = (CropImageView) findViewById(R.id.lib_crop_image);
        findViewById(R.id.lib_btn_crop_cancel).setOnClickListener(v -> {
            mCropLayout.setVisibility(View.GONE);
            mPicker.clearSelectedImages();
            if (getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false)) {
                finish();
            }
        });
        findViewById(R.id.lib_btn_crop_ok).setOnClickListener(v -> saveCrop());
        mItemSize = getResources().getDisplayMetrics().widthPixels / 4;
        GridView gridView = (GridView) findViewById(R.id.lib_grid);
        mAdapter = new GridAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        updateOk();

        if (getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false)) {
            takePicture();
        } else {
            String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
            } else {
                loadImages();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            Toast.makeText(this, R.string.lib_picker_no_permission, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 读出本机全部图片（新的在前），按所在目录分文件夹，第一项为“全部图片”
     */
    private void loadImages() {
        ArrayList<ImageItem> all = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem(cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getString(5), cursor.getLong(6));
                if (item.path == null) {
                    continue;
                }
                all.add(item);
                File dir = new File(item.path).getParentFile();
                ImageFolder folder = new ImageFolder();
                folder.name = dir.getName();
                folder.path = dir.getAbsolutePath();
                int index = mFolders.indexOf(folder);
                if (index < 0) {
                    folder.cover = item;
                    folder.images = new ArrayList<>();
                    mFolders.add(folder);
                } else {
                    folder = mFolders.get(index);
                }
                folder.images.add(item);
            }
            cursor.close();
        }
        ImageFolder allFolder = new ImageFolder();
        allFolder.name = getString(R.string.lib_picker_all);
        allFolder.path = "/";
        allFolder.cover = all.isEmpty() ? null : all.get(0);
        allFolder.images = all;
        mFolders.add(0, allFolder);
        selectFolder(0);
    }

    private void selectFolder(int index) {
        mImages = mFolders.get(index).images;
        mBtnDir.setText(mFolders.get(index).name);
        mAdapter.notifyDataSetChanged();
    }

    private void showFolders() {
        String[] names = new String[mFolders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mFolders.get(i).name + "（" + mFolders.get(i).images.size() + "）";
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> selectFolder(which)).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mPicker.isShowCamera()) {
            if (position == 0) {
                takePicture();
                return;
            }
            position--;
        }
        ImageItem item = mImages.get(position);
        if (mPicker.isMultiMode()) {
            addSelected(item, !mPicker.isSelect(item));
            mAdapter.notifyDataSetChanged();
            updateOk();
        } else {
            pickSingle(item);
        }
    }

    private void addSelected(ImageItem item, boolean isAdd) {
        if (!mPicker.addSelectedImageItem(item, isAdd)) {
            Toast.makeText(this, getString(R.string.lib_picker_limit, mPicker.getSelectLimit()), Toast.LENGTH_SHORT).show();
        }
    }

    private void pickSingle(ImageItem item) {
        mPicker.clearSelectedImages();
        mPicker.addSelectedImageItem(item, true);
        if (mPicker.isCrop()) {
            mCropImageView.setFocus(mPicker.getStyle(), mPicker.getFocusWidth(), mPicker.getFocusHeight());
            mCropImageView.setImageBitmap(decode(item.path));
            mCropLayout.setVisibility(View.VISIBLE);
        } else {
            finishWithResult();
        }
    }

    private void updateOk() {
        int count = mPicker.getSelectedImages().size();
        mBtnOk.setText(getString(R.string.lib_picker_complete, count, mPicker.getSelectLimit()));
        mBtnOk.setEnabled(count > 0);
    }

    private File newImageFile(String prefix, String suffix) {
        File dir = new File(getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }

    /**
     * 拍照存入缓存目录 images/，经 ProviderUtil 给出的 FileProvider 交给相机
     */
    private void takePicture() {
        mTakeImageFile = newImageFile("IMG_", ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), mTakeImageFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.lib_picker_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && mTakeImageFile.length() > 0) {
            ImageItem item = new ImageItem(mTakeImageFile.getName(), mTakeImageFile.getAbsolutePath(),
                    mTakeImageFile.length(), 0, 0, "image/jpeg", System.currentTimeMillis());
            if (mPicker.isMultiMode()) {
                addSelected(item, true);
                finishWithResult();
            } else {
                pickSingle(item);
            }
        } else if (getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false)) {
            finish();
        }
    }

    /**
     * 裁剪框内的部分按 outPutX × outPutY 存成文件，作为唯一的结果
     */
    private void saveCrop() {
        int outX = mPicker.getOutPutX(), outY = mPicker.getOutPutY();
        boolean png = mPicker.getStyle() == CropImageView.Style.CIRCLE && !mPicker.isSaveRectangle();
        Bitmap bitmap = mCropImageView.getCropBitmap(outX, outY, mPicker.isSaveRectangle());
        File file = newImageFile("CROP_", png ? ".png" : ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.lib_picker_crop_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        mPicker.clearSelectedImages();
        mPicker.addSelectedImageItem(new ImageItem(file.getName(), file.getAbsolutePath(), file.length(), outX, outY,
                png ? "image/png" : "image/jpeg", System.currentTimeMillis()), true);
        finishWithResult();
    }

    /**
     * 缩小到长边不超过 2048 读入，并按 EXIF 转正
     */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null && degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(mPicker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        private final int mOffset = mPicker.isShowCamera() ? 1 : 0;

        @Override
        public int getCount() {
            return mImages.size() + mOffset;
        }

        @Override
        public Object getItem(int position) {
            return position < mOffset ? null : mImages.get(position - mOffset);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < mOffset ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < mOffset) {
                if (convertView == null) {
                    TextView camera = new TextView(ImageGridActivity.this);
                    camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemSize));
                    camera.setGravity(Gravity.CENTER);
                    camera.setText(R.string.lib_picker_camera);
                    camera.setBackgroundResource(R.color.lib_bar);
                    camera.setTextColor(getResources().getColor(android.R.color.white));
                    convertView = camera;
                }
                return convertView;
            }
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.lib_item_image_grid, parent, false);
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemSize));
            }
            ImageItem item = (ImageItem) getItem(position);
            mPicker.getImageLoader().displayImage(ImageGridActivity.this, item.path,
                    (ImageView) convertView.findViewById(R.id.lib_iv_thumb), mItemSize, mItemSize);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.lib_cb_check);
            checkBox.setVisibility(mPicker.isMultiMode() ? View.VISIBLE : View.GONE);
            checkBox.setChecked(mPicker.isSelect(item));
            return convertView;
        }
    }
}
