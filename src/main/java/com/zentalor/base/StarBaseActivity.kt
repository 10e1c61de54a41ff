/*
 * Base activity that gets an image from the camera or the gallery, passes it through a system crop
 * screen, and gives subclasses the file path and then the decoded bitmap through onImagePathReady
 * and onImageReady. In the camera path, ensureCameraPermission explains and requests the
 * permission, and CameraPermissionListener captures into cameraFile. The takePhotoRequest result
 * then feeds startCrop, which writes cropFile and reports back under cropRequest. In the gallery
 * path, startImagePick crops straight into cropPath and reports back under pickImageRequest. The
 * file fields are only set in onCreate, which must run before any of these calls.
 */
package com.zentalor.base

import android.Manifest
import android.annotation.TargetApi
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import app.config.AppConfig
import config.AppPaths

import java.io.File

open class StarBaseActivity : AppCompatActivity() {
    /**
     * Target of the camera capture and the source handed to the crop screen.
     */
    private var cameraFile: File? = null
    private var cropFile: File? = null
    private var cropPath: String? = null
    /**
     * Aspect and output size for startCrop. Only requestCameraPermission sets them, and a cropX of
     * 0 means no aspect extras are sent.
     */
    var cropX: Int = 0
    var cropY: Int = 0

    /**
     * Request codes that onActivityResult uses to tell the three result kinds apart.
     */
    val takePhotoRequest = 102
    val pickImageRequest = 100
    val cropRequest = 101

    /**
     * Receives the storage permission result. The default does nothing, so subclasses assign their
     * own before calling requestStoragePermission or ensureStoragePermission.
     */
    var permissionsCallback: PermissionsUtils.IPermissionsResult = NoOpPermissionsResult()

    class NoOpPermissionsResult : PermissionsUtils.IPermissionsResult {
        override fun onPermissionGranted() {}
        override fun onPermissionDenied() {}
    }

    open fun onImageReady(bitmap: Bitmap) {}
    open fun onImagePathReady(path: String?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        setupImmersiveWindow(window)
        // The file name is appended directly to the string from resolveDir, with no separator
        // added here.
        cameraFile = File(AppPaths.resolveDir(this, "") + "IMAGE_FILE_NAME.jpg")
        cropFile = File(AppPaths.resolveDir(this, "") + "PHOTO_FILE_NAME.jpg")
        // Output of the gallery pick-and-crop. It is separate from cropFile, which the camera crop
        // writes.
        cropPath = AppPaths.resolveDir(this, "") + "corp_kids.jpg"
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes every permission result, with this activity, to the PermissionsUtils singleton.
        PermissionsUtils.getInstance().handlePermissionResult(this, requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickImageRequest) {
            // The gallery result is used only if an intent came back and the crop output file
            // exists at cropPath. The result code is not checked.
            if (data != null && cropPath != null && File(cropPath!!).exists()) {
                onImagePathReady(cropPath)
                val bitmap = BitmapFactory.decodeFile(cropPath)
                // An undecodable file still reports its path, but onImageReady is skipped.
                if (bitmap != null) onImageReady(bitmap)
            }
        } else if (requestCode == cropRequest) {
            // Because startCrop sets return-data to false, the image is read from cropFile, not
            // from the returned intent.
            if (data == null || cropFile == null || cropFile!!.absolutePath == null) return
            try {
                val picturePath = cropFile!!.absolutePath
                onImagePathReady(picturePath)
                val bitmap = BitmapFactory.decodeFile(picturePath)
                // If decodeFile returns null, the non-null parameter check throws and the catch
                // swallows it, so onImageReady is skipped after the path was reported.
                onImageReady(bitmap)
            } catch (e: Exception) {}
        } else if (requestCode == takePhotoRequest) {
            // The photo is in cameraFile. It is wrapped as a content URI under the app's
            // FileProvider authority so the crop activity can open it.
            if (resultCode != RESULT_OK || cameraFile == null) return
            val filePath = FileProvider.getUriForFile(this, AppConfig.fileProviderAuthority, cameraFile!!)
            startCrop(filePath)
        }
    }

    @TargetApi(23)
    fun isPermissionGranted(permission: String): Boolean {
        // The list holds at most one entry, so the result is true only when this one permission is
        // granted.
        val needs = mutableListOf<String>()
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            needs.add(permission)
        }
        return needs.size == 0
    }

    @TargetApi(23)
    fun isStorageGranted(): Boolean {
        // From API 33, READ_MEDIA_IMAGES counts as storage access. Below that,
        // WRITE_EXTERNAL_STORAGE does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val needs = mutableListOf<String>()
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                needs.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            return needs.size == 0
        }
        val permissionsNeed = mutableListOf<String>()
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return permissionsNeed.size == 0
    }

    /**
     * Opens the gallery picker with crop extras. The aspect values double as the pixel size, so
     * (300, 300) asks for a 300x300 square. If no activity handles the intent, nothing happens.
     * cropPath must be set by onCreate, or the !! throws.
     */
    fun startImagePick(aspectX: Int, aspectY: Int) {
        try {
            val intent = Intent("android.intent.action.PICK")
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            intent.putExtra("output", Uri.fromFile(File(cropPath!!)))
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", aspectX)
            intent.putExtra("aspectY", aspectY)
            intent.putExtra("outputX", aspectX)
            intent.putExtra("outputY", aspectY)
            startActivityForResult(intent, pickImageRequest)
        } catch (e: ActivityNotFoundException) {}
    }

    /**
     * The aspect is stored because the permission result comes back later. startCrop reads cropX
     * and cropY instead of taking them as arguments.
     */
    fun requestCameraPermission(aspectX: Int, aspectY: Int) {
        cropX = aspectX
        cropY = aspectY
        PermissionsUtils.getInstance().requestPermissions(
            this, arrayOf("android.permission.CAMERA"),
            R.string.base_permission_camera_explain, false, CameraPermissionListener()
        )
    }

    /**
     * Sends the given image to the system crop action, which writes into cropFile. The grant flags
     * let the cropper read the source URI and write the output.
     */
    fun startCrop(uri: Uri?) {
        if (uri == null) return
        try {
            var intent = Intent("com.android.camera.action.CROP")
            var imageUri = Uri.fromFile(cropFile)
            intent.setDataAndType(uri, "image/*")
            intent.putExtra("output", imageUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra("crop", "true")
            // Calls such as requestCameraPermission(0, 0) skip this block, which leaves the crop
            // shape free.
            if (cropX > 0) {
                intent.putExtra("aspectX", cropX)
                intent.putExtra("aspectY", cropY)
                intent.putExtra("outputX", cropX)
                intent.putExtra("outputY", cropY)
            }
            // The result is read from the output file rather than from intent data.
            intent.putExtra("return-data", false)
            intent.putExtra("noFaceDetection", false)
            intent.putExtra("outputFormat", "JPEG")
            startActivityForResult(intent, cropRequest)
        } catch (e: ActivityNotFoundException) {}
    }

    /**
     * Uses the same storage permission split as isStorageGranted, and reports to
     * permissionsCallback.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionsUtils.getInstance().requestPermissions(
                this, arrayOf("android.permission.READ_MEDIA_IMAGES"),
                R.string.base_permission_storage, false, permissionsCallback
            )
        } else {
            PermissionsUtils.getInstance().requestPermissions(
                this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                R.string.base_permission_storage, false, permissionsCallback
            )
        }
    }

    /**
     * Returns true at once when the camera permission is granted. Otherwise it shows an
     * explanation dialog and returns false. The image then arrives later through the hooks once
     * the user confirms and grants.
     */
    fun ensureCameraPermission(aspectX: Int, aspectY: Int): Boolean {
        if (isPermissionGranted(Manifest.permission.CAMERA)) return true
        val activity = this
        val dialog = Dialog(activity, R.style.BaseCustomDialog)
        dialog.setContentView(R.layout.base_custom_permission_storage)
        // The dialog is not cancelable, so only the confirm button closes it.
        dialog.setCancelable(false)
        (dialog.findViewById(R.id.message) as TextView).setText(R.string.base_permission_camera_explain)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialog.findViewById<TextView>(R.id.permission_confirm).setOnClickListener {
            onCameraConfirm(dialog, activity, aspectX, aspectY, it)
        }
        dialog.show()
        return false
    }

    /**
     * Same flow for storage. After the user confirms, the outcome goes to permissionsCallback, not
     * to a return value.
     */
    fun ensureStoragePermission(): Boolean {
        if (isStorageGranted()) return true
        val activity = this
        val dialog = Dialog(activity, R.style.BaseCustomDialog)
        dialog.setContentView(R.layout.base_custom_permission_storage)
        dialog.setCancelable(false)
        (dialog.findViewById(R.id.message) as TextView).setText(R.string.base_permission_storage)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialog.findViewById<TextView>(R.id.permission_confirm).setOnClickListener {
            onStorageConfirm(dialog, activity, it)
        }
        dialog.show()
        return false
    }

    fun showSnackbar(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads the "other_check" int from the private "common" preferences of the given context,
     * defaulting to 0.
     */
    fun getOtherCheck(ctx: Context): Int {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        return sp.getInt("other_check", 0)
    }

    fun saveOtherCheck(ctx: Context, check: Int) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt("other_check", check)
        // apply() stores the value in memory at once and writes to disk in the background.
        editor.apply()
    }

    /**
     * Hides the navigation and status bars in sticky immersive mode.
     */
    fun setupImmersiveWindow(pwindow: Window) {
        var visibilityFlag: Int =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        visibilityFlag = visibilityFlag or View.SYSTEM_UI_FLAG_FULLSCREEN
        visibilityFlag = visibilityFlag or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        pwindow.decorView.systemUiVisibility = visibilityFlag
        // Re-hide the system bars on every visibility change.
        pwindow.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            keepImmersive(pwindow, visibility)
        }
    }

    /**
     * The visibility argument is ignored. It always sets the full flag set, which adds the two
     * layout flags the first call in setupImmersiveWindow does not set.
     */
    fun keepImmersive(pwindow: Window, visibility: Int) {
        pwindow.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * Dismisses the explanation dialog, then starts the camera request with the aspect values
     * captured when the dialog was built.
     */
    fun onCameraConfirm(dialog: Dialog, activity: StarBaseActivity, aspectX: Int, aspectY: Int, view: View) {
        dialog.dismiss()
        activity.requestCameraPermission(aspectX, aspectY)
    }

    fun onStorageConfirm(dialog: Dialog, activity: StarBaseActivity, view: View) {
        dialog.dismiss()
        activity.requestStoragePermission()
    }

    /**
     * An inner class, so it can reach cameraFile and start the capture from this activity.
     */
    inner class CameraPermissionListener : PermissionsUtils.IPermissionsResult {
        override fun onPermissionGranted() {
            val file = cameraFile
            if (file == null) return
            // mkdir creates only the last missing directory, so a missing grandparent leaves the
            // capture without a folder.
            if (file.parentFile != null && !file.parentFile!!.exists()) {
                file.parentFile?.mkdir()
            }
            try {
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                // The camera writes into cameraFile through a FileProvider URI. The result returns
                // under takePhotoRequest.
                intent.putExtra("output",
                    FileProvider.getUriForFile(applicationContext, AppConfig.fileProviderAuthority, file))
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(intent, takePhotoRequest)
            } catch (e: ActivityNotFoundException) {}
        }

        override fun onPermissionDenied() {
            // On denial, the explanation text is shown as a short toast.
            showSnackbar(getString(R.string.base_permission_camera_explain))
        }
    }

}
