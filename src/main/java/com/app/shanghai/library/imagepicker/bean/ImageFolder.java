/*
 * Serializable holder for a folder's name, path, cover image and image list. Two folders are equal
 * when both path and name match ignoring case, so "/DCIM" equals "/dcim".
 */
package com.app.shanghai.library.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    public String name; //当前文件夹的名字
    public String path; //当前文件夹的路径
    public ImageItem cover; //文件夹中的第一个图片
    public ArrayList<ImageItem> images; //文件夹中的所有图片

    @Override
    public boolean equals(Object o) {
        // Any argument that is not an ImageFolder makes the cast throw; the exception is printed
        // and Object identity equality decides instead.
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
