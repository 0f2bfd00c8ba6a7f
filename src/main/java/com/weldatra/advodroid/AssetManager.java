/*
 * Resolves branded background images and theme colours for the login flow and for a program, each
 * stored under a per-name folder in the app's external files directory. Each drawable getter
 * builds a path from a fixed file name plus getLoginAssetsDir or getProgramAssetsDir, then decodes
 * the file only if it exists, returning null otherwise. copyProgramDrawables seeds the program
 * folder from the login images, and the clear methods delete either folder. Colour getters read
 * stored colour strings from StateManager and fall back to a grey resource.
 */
package com.weldatra.advodroid;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.geb.android.googleplay.R;

import java.io.File;
import java.io.IOException;

public class AssetManager {

    /**
     * Returns null when the program background has not been stored yet, so callers must handle a
     * missing image.
     */
    public static Drawable getProgramBackGroundDrawable(Context context, String spName) {
        Drawable drawable = null;
        File imgFilePath = new File(getDrawableFilePath(getProgramLandingBgFileName(), getProgramAssetsDir(context, spName)));

        if (imgFilePath.exists()) {
            drawable = Drawable.createFromPath(imgFilePath.getAbsolutePath());
        }
        return drawable;
    }

    public static Drawable getProgramBlurredBackGroundDrawable(Context context, String spName) {
        Drawable drawable = null;
        File imgFilePath = new File(getDrawableFilePath(getProgramLandingBgBlurredFileName(), getProgramAssetsDir(context, spName)));

        if (imgFilePath.exists()) {
            drawable = Drawable.createFromPath(imgFilePath.getAbsolutePath());
        }
        return drawable;
    }

    public static Drawable getLoginBackGroundDrawable(Context context, String spName) {
        Drawable drawable = null;
        File imgFilePath = new File(getDrawableFilePath(getLandingBGFileName(), getLoginAssetsDir(context, spName)));

        if (imgFilePath.exists()) {
            drawable = Drawable.createFromPath(imgFilePath.getAbsolutePath());
        }
        return drawable;
    }


    public static Drawable getLoginBlurredBackGroundDrawable(Context context, String spName) {
        Drawable drawable = null;
        File imgFilePath = new File(getDrawableFilePath(getLandingBlurredBGFileName(), getLoginAssetsDir(context, spName)));

        if (imgFilePath.exists()) {
            drawable = Drawable.createFromPath(imgFilePath.getAbsolutePath());
        }
        return drawable;
    }

    /**
     * Removes the whole login_assets folder for this name via FileUtil.deleteRecursive; later
     * drawable lookups then return null until the images are written again.
     */
    public static void clearLoginAssetsDir(Context context, String sp){
        FileUtil.deleteRecursive(getLoginAssetsDir(context, sp));
    }

    public static void clearProgramAssetsDir(Context context, String sp){
        FileUtil.deleteRecursive(getProgramAssetsDir(context, sp));
    }


    public static String getLandingBGFileName() {
        return "login_landing_bg.png";
    }

    public static String getLandingBlurredBGFileName() {
        return "login_landing_blurred_bg.png";
    }

    /**
     * Builds a named subfolder inside the login assets folder; the folder is only described, not
     * created.
     */
    public static File getLoginAssetsDirectory(Context context, String dirName, String spName) {
        String programDir = getLoginAssetsDir(context, spName).toString();
        return new File(programDir, dirName);
    }

    public static String getProgramLandingBgFileName() {
        return "program_landing_bg.png";
    }

    public static String getProgramLandingBgBlurredFileName() {
        return "program_landing_blurred_bg.png";
    }

    /**
     * It is used to copy default application background / blurredBackground  to the program assets.
     */
    public static void copyProgramDrawables(Context context, String spName) {
        // Sources use the login image names; the login folder is tried first, then the program
        // folder under the same names.
        File srcDefaultBgFile = new File(getDrawableFilePath((getLandingBGFileName()), getLoginAssetsDir(context, spName)));
        File srcDefaultBlurredFile = new File(getDrawableFilePath((getLandingBlurredBGFileName()), getLoginAssetsDir(context, spName)));

        if(!srcDefaultBgFile.exists()) { srcDefaultBgFile = new File(getDrawableFilePath((getLandingBGFileName()), getProgramAssetsDir(context, spName))); }
        if(!srcDefaultBlurredFile.exists()) { srcDefaultBlurredFile = new File(getDrawableFilePath((getLandingBlurredBGFileName()), getProgramAssetsDir(context, spName))); }


        // Destinations use the program image names, so the copies become what
        // getProgramBackGroundDrawable and getProgramBlurredBackGroundDrawable load.
        File destDefaultBgFile = new File(getDrawableFilePath((getProgramLandingBgFileName()), getProgramAssetsDir(context, spName)));
        File destDefaultBlurredFile = new File(getDrawableFilePath((getProgramLandingBgBlurredFileName()), getProgramAssetsDir(context, spName)));

        // Both destinations share the program_assets folder, so creating the parent once covers
        // the two copies.
        if (!destDefaultBgFile.getParentFile().exists()) {
            destDefaultBgFile.getParentFile().mkdirs();
        }

        if(srcDefaultBgFile.exists()) {
            // A failed copy is ignored: the method returns normally and the program background
            // getter then returns null if no file landed.
            try {
                FileUtil.copyFile(srcDefaultBgFile, destDefaultBgFile);
            } catch (IOException e) {
            }
        }

        if(srcDefaultBlurredFile.exists()){
            try {
                FileUtil.copyFile(srcDefaultBlurredFile, destDefaultBlurredFile);
            } catch (IOException e) {
            }
        }

    }




    public static int getProgramPrimaryColor(Context context) {
        // Passes the stored colour string and R.color.grey as the fallback resource to
        // UtilColor.getColorFromString.
        return UtilColor.getColorFromString(StateManager.getProgramPrimaryColor(context), R.color.grey, context);
    }

    public static int getProgramAccentColor(Context context) {
        return UtilColor.getColorFromString(StateManager.getProgramSecondaryColor(context), R.color.grey, context);
    }

    public static int getLoginFlowPrimaryColor(Context context) {
        return UtilColor.getColorFromString(StateManager.getLoginPrimaryColor(context), R.color.grey, context);
    }

    public static int getLoginFlowAccentColor(Context context) {
        return UtilColor.getColorFromString(StateManager.getLoginSecondaryColor(context), R.color.grey, context);
    }

    /**
     * Layout is <external files dir>/<sp>/program_assets; for sp "acme" this gives
     * ".../files/acme/program_assets".
     */
    public static File getProgramAssetsDir(Context context, String sp) {
        return new File(context.getExternalFilesDir(null) + File.separator + sp + File.separator + "program_assets");
    }

    public static File getLoginAssetsDir(Context context, String sp) {
        return new File(context.getExternalFilesDir(null) + File.separator + sp + File.separator + "login_assets");
    }

    /**
     * Joins with a literal "/" after the folder's toString, e.g. folder ".../acme/login_assets"
     * and "login_landing_bg.png" give ".../acme/login_assets/login_landing_bg.png".
     */
    public static String getDrawableFilePath(String imageName, File filesDir) {
        StringBuilder resPathBuilder = new StringBuilder();
        resPathBuilder.append(filesDir).append("/").append(imageName);
        String path = resPathBuilder.toString();
        // The returned String is already built, so clearing the builder does not affect it.
        resPathBuilder.setLength(0);
        return path;
    }

}
