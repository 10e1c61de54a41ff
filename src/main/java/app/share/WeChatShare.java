/*
 * Wraps the WeChat open SDK. register creates the shared api once and records whether registration
 * succeeded, and the send methods build SendMessageToWX requests on that api. sendWebpage builds a
 * web-page message with a "?name=" link, shows a progress dialog, and hands off to ThumbLoadTask.
 * That task downloads the thumbnail off the main thread, shrinks it with compressThumb, and sends
 * the request. api and registered are static state read by GamePromoHelper too, so register must
 * run before any share.
 */
package app.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class WeChatShare {
    public static final String DEFAULT_URL ="https://share.example/more_game.html";

    /**
     * Set once by register and read by every send path; null until then.
     */
    public static IWXAPI api;
    public static boolean registered = false;

    public static Bitmap loadBitmap(String url) {
        return downloadBitmap((String) url);
    }
    public static IWXAPI getApi() {
        return api;
    }

    // 压缩缩略图至 32KB 以内：先降质量，仍过大则逐次缩小尺寸
    public static byte[] compressThumb(Bitmap fullSizeBitmap) {
        // 32768 bytes is the 32 KB thumbnail limit. Lower JPEG quality is tried first, then
        // smaller sizes.
        final int maxSize = 32768;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        fullSizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.size() <= maxSize) {
            return baos.toByteArray();
        }
        int quality = 100;
        // Quality drops in steps of 5 from 100, so there are at most 20 re-encodes, ending at
        // quality 0 if the image is still too large.
        while (baos.size() > maxSize && quality > 0) {
            baos.reset();
            quality -= 5;
            fullSizeBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (baos.size() > maxSize) {
            int width = fullSizeBitmap.getWidth();
            int height = fullSizeBitmap.getHeight();
            // Each pass halves both sides and re-encodes at the last quality reached. For example,
            // 800×600 becomes 400×300, then 200×150, until the bytes fit or a side reaches 1.
            while (baos.size() > maxSize && width > 1 && height > 1) {
                width /= 2;
                height /= 2;
                Bitmap resized = Bitmap.createScaledBitmap(fullSizeBitmap, width, height, true);
                baos.reset();
                resized.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
        }
        return baos.toByteArray();    }

    public static class ThumbLoadTask extends AsyncTask<String, Void, Bitmap> {
        public Context context;
        public WXMediaMessage message;
        public int scene;
        public ProgressDialog dialog;

        public ThumbLoadTask(Context context, WXMediaMessage message, int scene, ProgressDialog dialog) {
            this.context = context;
            this.message = message;
            this.scene = scene;
            this.dialog = dialog;
        }

        /**
         * Runs on a worker thread, so the blocking download stays off the main thread. thumbUrl[0]
         * is the single URL passed to execute.
         */
        @Override
        public Bitmap doInBackground(String... thumbUrl) {
            String url = thumbUrl[0];
            Bitmap thumb = loadBitmap(url);
            return thumb;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // The progress dialog is closed on both outcomes before anything else happens.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            if (result != null) {
                byte[] thumbData = compressThumb(result);
                message.thumbData = thumbData;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request its own transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                // Only scene 0 goes to a chat; every other value goes to the timeline.
                req.scene = (scene == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                getApi().sendReq(req);
            } else {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 下载网络图片为 Bitmap，失败时返回 null
    public static Bitmap downloadBitmap(String urlString) {
        Bitmap bitmap = null;
        try {
            // A bad string makes the URL constructor throw. That exception is caught with any I/O
            // or decode error, and the result stays null.
            Uri uri = Uri.parse(urlString);
            URL url = new URL(uri.toString());
            try (InputStream is = url.openStream()) {
                bitmap = BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void register(Context context, String appId) {
        // Only the first call creates and registers the api; later calls keep the first appId and
        // its result.
        if (api == null){
            api = WXAPIFactory.createWXAPI(context, appId, true);
            registered = api.registerApp(appId);
        }
    }

    public static void sendImage(Context context, int scene, Bitmap bitmap,byte[] thumbByte) {
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        message.thumbData = thumbByte;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.format("img%s", System.currentTimeMillis());
        req.message = message;
        // Here scene goes straight to the SDK, unlike ThumbLoadTask, which maps it.
        req.scene = scene; // 0为聊天界面，1为朋友圈

        api.sendReq(req);
    }

    public static void sendWebpage(Context context, String title, String description, String url, String thumbUrl, int scene,String name) {
        // Without register, api is null and the share stops with a Toast.
        if (api == null) {
            Toast.makeText(context, "微信 SDK 未初始化", Toast.LENGTH_SHORT).show();
            return;
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        url = url.isEmpty() ? DEFAULT_URL : url;


        // Uri.encode escapes the name, so spaces or '&' in it cannot break the query string.
        webpageObject.webpageUrl =  String.format("%s?name=%s", url, Uri.encode(name));

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = String.format("【%s游戏】解谜达人必玩！挑战你的智力极限！", title);
        msg.description = "快来挑战！2025轻松益智游戏推荐，开启你的智力之旅，点击这里...";

        ProgressDialog dialog = ProgressDialog.show(context, "", "正在准备分享...", true);

        // execute returns at once; the request is sent later from onPostExecute.
        new ThumbLoadTask(context, msg, scene, dialog).execute(thumbUrl);
    }

}
