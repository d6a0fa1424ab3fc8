// Stand-in for JCVideoPlayer (not served): a FrameLayout over a VideoView with a title and a play button; one video plays at a time; no full screen.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class JCVideoPlayerStandard extends FrameLayout {

    /** Full-screen settings; kept for the callers, unused without full screen. */
    public static boolean ACTION_BAR_EXIST = true;
    public static boolean TOOL_BAR_EXIST = true;
    public static boolean SAVE_PROGRESS = true;
    private static JCVideoPlayerStandard playing;

    /**
     * An empty ImageView with no image and no click action; in the library this button switches to
     * full screen.
     */
    public final ImageView fullscreenButton;
    private final VideoView videoView;
    private final TextView titleView;
    private final ImageView startButton;
    private String url;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> play());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        videoView.setOnCompletionListener(mp -> startButton.setVisibility(VISIBLE));
    }

    /** screen (normal or full) is ignored: the player always stays in its view. */
    public void setUp(String url, int screen, String title) {
        if (this == playing) releaseAllVideos();
        this.url = url;
        titleView.setText(title);
    }

    private void play() {
        if (url == null) return;
        releaseAllVideos();
        playing = this;
        startButton.setVisibility(GONE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public static void releaseAllVideos() {
        if (playing != null) {
            playing.videoView.stopPlayback();
            playing.startButton.setVisibility(VISIBLE);
            playing = null;
        }
    }

    /** There is no full screen to leave, so Back is never consumed. */
    public static boolean backPress() {
        return false;
    }
}
