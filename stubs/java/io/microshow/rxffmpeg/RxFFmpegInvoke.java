// Stand-in for RxFFmpeg (not served; its ffmpeg is native code for Android): each command the app
// builds ("ffmpeg", then its arguments) runs in the host's ffmpeg program, found on the PATH, on an io
// thread. Its progress (the "time=" it reports against the first input's "Duration:") and its end, or
// its last line as the error, reach the subscriber on the main thread; exit() stops it (onCancel).
package io.microshow.rxffmpeg;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    private volatile Process running;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> run(command, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) throws IOException, InterruptedException {
        Process process;
        try {
            process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
        } catch (IOException e) {
            emitter.onError(e);
            return;
        }
        running = process;
        process.getOutputStream().close();
        long duration = 0;
        String last = "";
        StringBuilder line = new StringBuilder();
        try (Reader out = new InputStreamReader(process.getInputStream())) {
            for (int c; (c = out.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.toString().trim().isEmpty()) continue;
                last = line.toString().trim();
                line.setLength(0);
                Matcher m = DURATION.matcher(last);
                if (duration == 0 && m.find()) duration = micros(m);
                m = TIME.matcher(last);
                if (duration > 0 && m.find()) {
                    long time = micros(m);
                    emitter.onNext(new RxFFmpegProgress((int) Math.min(100, time * 100 / duration), time));
                }
            }
        }
        if (line.length() > 0) last = line.toString().trim();
        int code = process.waitFor();
        if (running != process) {
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0));
        } else if (code == 0) {
            running = null;
            emitter.onComplete();
        } else {
            running = null;
            emitter.onError(new IOException(last.isEmpty() ? "ffmpeg exit " + code : last));
        }
    }

    private static long micros(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1_000_000);
    }

    /** Stops the running command; its subscriber hears onCancel. */
    public void exit() {
        Process process = running;
        running = null;
        if (process != null) process.destroy();
    }
}
