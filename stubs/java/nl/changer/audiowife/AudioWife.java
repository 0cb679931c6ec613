// A stand-in for the AudioWife library (nl.changer.audiowife:audiowife), not served here.
package nl.changer.audiowife;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** One media player at a time, driven by a play view, a pause view, a seek bar and a run-time text; play() tells the play-click listeners. */
public class AudioWife {
    private static AudioWife instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View.OnClickListener> playClickListeners = new ArrayList<>();
    private MediaPlayer player;
    private View playView;
    private View pauseView;
    private SeekBar seekBar;
    private TextView runtimeView;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            int position = player.getCurrentPosition();
            if (seekBar != null) seekBar.setProgress(position);
            if (runtimeView != null) {
                int seconds = position / 1000;
                runtimeView.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
            }
            if (player.isPlaying()) handler.postDelayed(this, 200);
        }
    };

    public static AudioWife getInstance() {
        if (instance == null) instance = new AudioWife();
        return instance;
    }

    /** Releases the previous player and prepares one for uri. */
    public AudioWife init(Context context, Uri uri) {
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.prepare();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot play " + uri, e);
        }
        player.setOnCompletionListener(mp -> {
            showPlay(true);
            handler.post(progress);
        });
        return this;
    }

    public AudioWife setPlayView(View view) {
        playView = view;
        view.setOnClickListener(v -> play());
        return this;
    }

    public AudioWife setPauseView(View view) {
        pauseView = view;
        view.setOnClickListener(v -> pause());
        return this;
    }

    public AudioWife setSeekBar(SeekBar bar) {
        seekBar = bar;
        bar.setMax(player.getDuration());
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return this;
    }

    public AudioWife setRuntimeView(TextView view) {
        runtimeView = view;
        return this;
    }

    public AudioWife addOnPlayClickListener(View.OnClickListener listener) {
        playClickListeners.add(listener);
        return this;
    }

    public void play() {
        if (player == null) return;
        for (View.OnClickListener listener : playClickListeners) listener.onClick(playView);
        player.start();
        showPlay(false);
        handler.post(progress);
    }

    private void pause() {
        if (player == null) return;
        player.pause();
        showPlay(true);
    }

    private void showPlay(boolean show) {
        if (playView != null) playView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (pauseView != null) pauseView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * release() is private in this stub, unlike the AudioWife library, where it is public so the
     * app can free the player itself, for example when its screen goes away; here the old player
     * is freed only when init() is called again.
     */
    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) player.release();
        player = null;
        playClickListeners.clear();
    }
}
