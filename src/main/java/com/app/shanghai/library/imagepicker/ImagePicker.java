package com.app.shanghai.library.imagepicker;

import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.library.imagepicker.loader.ImageLoader;
import com.app.shanghai.library.imagepicker.view.CropImageView;

import java.util.ArrayList;

/**
 * 选图的全局设置与当前选中的图片。
 * 流程：设置后打开 ImageGridActivity（extra "TAKE" 为 true 时直接拍照），结果码 RESULT_CODE_ITEMS 带回
 * EXTRA_RESULT_ITEMS；ImagePreviewDelActivity 返回 RESULT_CODE_BACK 带回删减后的 EXTRA_IMAGE_ITEMS。
 */
public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_TAKE = "TAKE";

    private static ImagePicker sInstance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;   //多选，单选时可裁剪
    private int selectLimit = 9;        //最多选择的张数
    private boolean showCamera = true;  //第一格为拍照
    private boolean crop = true;        //单选时裁剪
    private boolean saveRectangle;      //圆形裁剪框也按矩形保存
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;       //裁剪框宽（像素）
    private int focusHeight = 280;      //裁剪框高（像素）
    private int outPutX = 800;          //裁剪后保存的宽
    private int outPutY = 800;          //裁剪后保存的高
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    /**
     * 选中或取消一张图；已达上限时不再选中并返回 false
     */
    public boolean addSelectedImageItem(ImageItem item, boolean isAdd) {
        if (!isAdd) {
            selectedImages.remove(item);
            return true;
        }
        if (selectedImages.size() >= selectLimit) {
            return false;
        }
        if (!selectedImages.contains(item)) {
            selectedImages.add(item);
        }
        return true;
    }

    public boolean isSelect(ImageItem item) {
        return selectedImages.contains(item);
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
