package com.valtaza.callshow.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * Stand-in of the maker's live wallpaper: its engine plays, looping, the video whose uri is stored
 * under "wallpaper_video" in the SharedPreferences "callShow" on its surface with MediaPlayer, muted
 * while "is_mute" is true there. Declared in the manifest with @xml/video_wallpaper.
 */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    private class VideoEngine extends Engine {

        private MediaPlayer mPlayer;
        private boolean mPrepared;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            SharedPreferences sp = getSharedPreferences("callShow", Context.MODE_PRIVATE);
            String video = sp.getString("wallpaper_video", null);
            if (video == null) {
                return;
            }
            mPlayer = new MediaPlayer();
            try {
                mPlayer.setSurface(holder.getSurface());
                mPlayer.setDataSource(VideoWallpaperService.this, Uri.parse(video));
                mPlayer.setLooping(true);
                float volume = sp.getBoolean("is_mute", false) ? 0f : 1f;
                mPlayer.setVolume(volume, volume);
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mPrepared = true;
                        if (isVisible()) {
                            mp.start();
                        }
                    }
                });
                mPlayer.prepareAsync();
            } catch (Exception e) {
                Log.e("VideoWallpaper", "cannot play " + video, e);
                release();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Before it is prepared, onPrepared starts it if visible.
            if (mPlayer == null || !mPrepared) {
                return;
            }
            if (visible) {
                mPlayer.start();
            } else if (mPlayer.isPlaying()) {
                mPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            release();
        }

        private void release() {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
                mPrepared = false;
            }
        }
    }
}
