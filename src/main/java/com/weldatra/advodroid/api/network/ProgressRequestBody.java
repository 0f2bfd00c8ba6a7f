/*
 * Request body that uploads a file in reads of at most 2048 bytes while reporting progress to an
 * optional listener. writeTo copies from a file source into the sink, notifies at most once per
 * gap of more than 200 ms, and sends one last notification from its finally block whether or not
 * the copy succeeded.
 */
package com.weldatra.advodroid.api.network;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE=2048;
    private static final long TIME_PERIOD_FOR_LISTNER_UPDATE = 200;

    public ProgressRequestBody.ProgressListener listener;
    public File file;
    public MediaType contentType;
    public long totalLength;
    public long totalRead=0;
    public Source source;
    public Buffer buffer;
    public long lastProgressTime;
    public long currentTime;


    public ProgressRequestBody(final File file, final MediaType contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    /**
     * A null listener is allowed; progress updates are then dropped.
     */
    public void notifyProgressChanged(long totalRead, long totalLength, boolean status){
        if( listener != null) {
            listener.update(totalRead, totalLength, status);
        }
    }

    @Override
    public void writeTo(final BufferedSink sink) {
        // Taken from file.length() when writing starts, so the final done flag compares against
        // the size the file had at that moment.
        totalLength = contentLength();
        totalRead = 0;

        try{
            source = Okio.source(file);
            buffer = new Buffer();
            long read;
            while((read = source.read(buffer, SEGMENT_SIZE)) != -1 ){
                currentTime = System.currentTimeMillis();
                sink.write(buffer, read);
                totalRead += read;
                // lastProgressTime starts at 0, so the first chunk of the first write always
                // reports; after that a chunk reports only if more than 200 ms have passed since
                // the last report.
                if((currentTime - lastProgressTime) > TIME_PERIOD_FOR_LISTNER_UPDATE) {
                    lastProgressTime = currentTime;
                    notifyProgressChanged(totalRead, totalLength, false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();

        }finally {
            if (source != null) {
                try {
                    source.close();
                } catch (Exception ignored) {
                }
            }
            // Always reports the bytes actually written; done is true only when the whole file was copied.
            notifyProgressChanged(totalRead, totalLength, totalRead == totalLength);
        }
    }

    public interface ProgressListener {

        void update(long bytesRead, long contentLength, boolean done);
    }
}
