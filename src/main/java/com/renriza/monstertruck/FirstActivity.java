/*
 * The entry screen. It initializes Tool, checks phone state, storage and fine location permissions
 * on API 23 and above, then on a background thread runs Tool.setKaiguan and, depending on
 * Constants.isCanShowAd, opens SplashActivity or AndroidLauncher and finishes. If any permission
 * is denied, it opens this app's system settings page and finishes instead. Constants.isJump
 * ensures that only one of the two jumps happens per process.
 */
package com.renriza.monstertruck;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.mitalia.Constants;
import com.mitalia.Tool;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class FirstActivity extends Activity {
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    boolean isHavePermission = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Tool.Init(this);
        //获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            setKaiguan();
        }

    }
    /**
     * Tool.setKaiguan runs off the UI thread. The flag is read only after it returns, because the
     * branch follows it on the same thread.
     */
    public void setKaiguan(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Tool.setKaiguan();
                if(Constants.isCanShowAd){
                    jumpToSplashActivity();
                }else{
                    jumpToAndroidLauncherActivity();
                }
            }
        }).start();

    }

    /**
     * checkSelfPermission and requestPermissions exist from API 23 on, so onCreate calls this only
     * there; below it the manifest's permissions are granted at install.
     */
    @TargetApi(23)
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, so a dialog appears only for those.
        List<String> lackedPermission = new ArrayList<>();

        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // When nothing is missing, the app continues at once without a dialog.
        if (lackedPermission.size() == 0) {
            setKaiguan();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The request code 1024 is matched in onRequestPermissionsResult.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * An empty array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, takes the settings path.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            setKaiguan();
        } else {
            Toast.makeText(FirstActivity.this,"应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",Toast.LENGTH_LONG).show();
            // Opens this package's app details screen. The activity then finishes, so the app must
            // be launched again after granting permissions.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * A blocking HTTP GET with 5-second connect and read timeouts. Lines are joined without
     * separators, and any exception returns null. The reader is closed in finally. Android forbids
     * running this on the UI thread.
     */
    public static String get(String url) {
        BufferedReader bufrs = null;
        try {
            URL realUrl = new URL(url);
            URLConnection connection = realUrl.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            bufrs = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer sb = new StringBuffer();
            String line = null;
            while ((line = bufrs.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e("Exception--get!", e.toString());
        } finally {
            if (bufrs != null) {
                try {
                    bufrs.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return null;
    }

    private void jumpToSplashActivity() {

        // The first jump in the process wins. Later calls return without starting anything or
        // finishing.
        if (!Constants.isJump) {
            Constants.isJump = true;
            Intent mainIntent = new Intent(FirstActivity.this, SplashActivity.class);
            startActivity(mainIntent);
            finish();
        }
    }

    private void jumpToAndroidLauncherActivity() {

        if (!Constants.isJump) {
            Constants.isJump = true;
            Intent mainIntent = new Intent(FirstActivity.this, AndroidLauncher.class);
            startActivity(mainIntent);
            finish();
        }
    }


}
