/*
 * Groups small pieces of camera-side code in one class that implements many callback interfaces,
 * most of whose methods are empty or return false. Two static helpers classify camera use cases
 * and turn a session's required and preferred features into a resolved group, throwing
 * IllegalArgumentException when a use case or a dependency is unusable. convertPostview turns a
 * YUV or JPEG postview frame into a rotated Bitmap and releases the frame and its reader. The kind
 * chosen at construction only changes toString, and getStore lazily builds one shared DbStore
 * under this object's lock.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;

import androidx.camera.core.ImageProcessingUtil;

import app.maps.EmptyItems;

import app.bridge.ChannelDispatcher;
import app.bridge.FormatState;

import app.camera.util.CameraUtils;

import app.bridge2.EncoderEvent;
import app.bridge2.EncoderFormat;
import app.bridge2.EncoderListener;
import app.bridge2.EncoderSink;

import timing.TimeSource;

import registry.DeviceRegistry;

import capture.CameraImage;
import capture.CameraUseCase;
import capture.CaptureException;
import capture.CompletionCallback;
import capture.ConvertedImage;
import capture.FeatureResolver;
import capture.ImageAnalysisUseCase;
import capture.ImageCaptureUseCase;
import capture.PreviewUseCase;

import feature.TagFilter;

import logging.TraceLog;

import messaging.Reply;

import text.Strings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;

import camerainfo.CameraDetails;
import camerainfo.ConfigEntry;

import imaging.ReaderFactory;

public final class CameraHelper implements TimeSource, channel.MessageHandler, feature.FeatureCallback, MenuPresenterCallback, MenuCallback, common.ScrollFeedback, EncoderSink, EncoderListener {
    /**
     * Set by the caller and read only by toString, which returns a fixed metadata string for 13
     * and Object's default text for any other value.
     */
    public final int kind;

    /**
     * The second argument is accepted but not stored.
     */
    public CameraHelper(int kind, Object extra) {
        this.kind = kind;
    }

    /**
     * Puts the fixed prefix before name and ".v1" after it, so each name gets its own key.
     */
    public static final String prefKey(String name) {
        return Strings.concat("bitdm.fach.", name, ".v1");
    }

    /**
     * Checks run in a fixed order and the first match wins, so a use case that passes several
     * tests gets the earliest type. A use case that passes none is UNDEFINED, which
     * resolveFeatureGroup treats as unsupported. The getClass call makes a null argument fail at
     * once with a NullPointerException.
     */
    public static feature.UseCaseType toFeatureType(CameraUseCase useCase) {
        useCase.getClass();
        if (useCase instanceof PreviewUseCase) {
            return feature.UseCaseType.PREVIEW;
        }
        if (useCase instanceof ImageCaptureUseCase) {
            return feature.UseCaseType.IMAGE_CAPTURE;
        }
        if (useCase instanceof ImageAnalysisUseCase) {
            return feature.UseCaseType.IMAGE_ANALYSIS;
        }
        if (CameraUtils.isVideoCaptureUseCase(useCase)) {
            return feature.UseCaseType.VIDEO_CAPTURE;
        }
        if (useCase instanceof FormatState) {
            return feature.UseCaseType.STREAM_SHARING;
        }
        return feature.UseCaseType.UNDEFINED;
    }

    /**
     * Resolves in stages, and each stage can stop the call. No features at all returns null. A use
     * case of UNDEFINED type, or a required feature whose dependency check returns non-null, ends
     * in an IllegalArgumentException. Otherwise the preferred features that pass their own check
     * go to the resolver. For example, a required feature whose check returns a MissingDependency
     * throws "<feature> must be added for <dependent>".
     */
    public static TagFilter resolveFeatureGroup(DeviceRegistry sessionConfig, CameraDetails cameraDetails) {
        Object outcome;
        TagFilter tagFilter;
        FeatureResolver resolver = new FeatureResolver(10, cameraDetails);
        List preferred = (List) sessionConfig.preferredFeatures;
        TraceLog.debug("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraDetails.getLensFacing());
        // With neither required nor preferred features there is nothing to resolve, so the caller
        // gets null rather than an error.
        if (((Set) sessionConfig.requiredFeatures).isEmpty() && preferred.isEmpty()) {
            return null;
        }
        List useCases = (List) sessionConfig.useCases;
        if (((Set) sessionConfig.requiredFeatures).isEmpty() && preferred.isEmpty()) {
            errors.Failures.illegalArgument("Must have at least one required or preferred feature");
            return null;
        }
        Iterator it = useCases.iterator();
        // outcome is reset to null before hasNext is tested, so a loop that ends without a hit
        // leaves outcome null; the next stage depends on that.
        while (true) {
            boolean hasNext = it.hasNext();
            outcome = null;
            if (!hasNext) {
                break;
            }
            CameraUseCase useCase = (CameraUseCase) it.next();
            feature.UseCaseType.Companion.getClass();
            if (toFeatureType(useCase) == feature.UseCaseType.UNDEFINED) {
                outcome = new resolution.UnsupportedUseCase(useCase);
                break;
            }
        }
        if (outcome == null) {
            Iterator requiredIterator = ((Set) sessionConfig.requiredFeatures).iterator();
            // Stops at the first required feature whose check returns non-null. Required features
            // are not filtered the way preferred ones are, so a single failure fails the whole
            // call.
            while (true) {
                boolean hasNext = requiredIterator.hasNext();
                outcome = null;
                if (!hasNext) {
                    break;
                }
                outcome = FeatureResolver.checkDependency((featurespec.Feature) requiredIterator.next(), useCases);
                if (outcome != null) {
                    break;
                }
            }
            if (outcome == null) {
                // Preferred features whose dependencies are missing are dropped before resolving.
                ArrayList filteredPreferred = new ArrayList();
                Iterator preferredIterator = preferred.iterator();
                while (preferredIterator.hasNext()) {
                    featurespec.Feature candidate = (featurespec.Feature) preferredIterator.next();
                    resolution.MissingDependency missing = FeatureResolver.checkDependency(candidate, useCases);
                    if (missing != null) {
                        TraceLog.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to " + missing);
                    }
                    if (missing == null) {
                        filteredPreferred.add(candidate);
                    }
                }
                TraceLog.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + filteredPreferred);
                // The resolver gets the whole sessionConfig together with the filtered preferred
                // list in place of the original one.
                outcome = resolver.resolve(sessionConfig, filteredPreferred, 0, EmptyItems.INSTANCE);
            }
        }
        // Supported yields the resolved group. Unsupported goes to Failures.illegalArgument, and
        // null is returned after it. The two failure kinds from earlier stages become
        // IllegalArgumentException messages naming the use case, or the feature and its dependent.
        if (outcome instanceof resolution.Supported) {
            tagFilter = ((resolution.Supported) outcome).group;
            TraceLog.debug("ResolvedFeatureGroup", "resolvedFeatureGroup = " + tagFilter);
        } else if (outcome instanceof resolution.Unsupported) {
            errors.Failures.illegalArgument("Feature group is not supported");
            tagFilter = null;
        } else if (outcome instanceof resolution.UnsupportedUseCase) {
            throw new IllegalArgumentException(((resolution.UnsupportedUseCase) outcome).useCase + " is not supported");
        } else {
            if (!(outcome instanceof resolution.MissingDependency)) {
                control.Branches.noMatch();
                return null;
            }
            throw new IllegalArgumentException(((resolution.MissingDependency) outcome).feature + " must be added for " + ((resolution.MissingDependency) outcome).dependent);
        }
        return tagFilter;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public void onEncoderEvent(EncoderEvent event) {
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMessage(ByteBuffer byteBuffer, Reply callback) {
        // The buffer goes to MessageCodec.consume, and the reply callback is not invoked here.
        channel.MessageCodec.Companion.getClass();
        channel.MessageCodec.consume(byteBuffer);
    }

    @Override
    public void onFormatChanged(EncoderFormat format) {
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public void attach(ChannelDispatcher channelDispatcher) {
    }

    /**
     * Integer division drops the sub-microsecond remainder, so 1,234,567 ns gives 1,234 µs.
     */
    @Override
    public long nowMicros() {
        return System.nanoTime() / 1000;
    }

    @Override
    public long elapsedRealtimeMicros() {
        // Unlike nowMicros, this uses the Android boot-time clock, which keeps counting through
        // deep sleep.
        return SystemClock.elapsedRealtimeNanos() / 1000;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    @Override
    public boolean accepts(ConfigEntry entry) {
        return false;
    }

    @Override
    public void reset() {
    }

    /**
     * Takes a postview.PostviewInput as a plain Object and returns a Bitmap already rotated by
     * rotationDegrees. Only YUV_420_888, JPEG and JPEG_R are accepted, and any other format throws
     * IllegalArgumentException. An UnsupportedOperationException during conversion is rethrown as
     * a CaptureException.
     */
    public Object convertPostview(Object obj) throws Exception {
        Bitmap bitmap;
        postview.PostviewInput input = (postview.PostviewInput) obj;
        int format = input.format;
        Object image = input.image;
        int rotationDegrees = input.rotationDegrees;
        CompletionCallback completionCallback = null;
        try {
            // JPEG and JPEG_R are the JPEG formats.
            if (format == ImageFormat.YUV_420_888) {
                CameraImage cameraImage = (CameraImage) image;
                // A quarter turn swaps the sides. A 640x480 frame at 90 degrees gives 90 % 180 =
                // 90, so the reader is 480 wide and 640 high, while 0 or 180 degrees keep it
                // 640x480.
                boolean rotated = rotationDegrees % 180 != 0;
                int width = rotated ? cameraImage.getHeight() : cameraImage.getWidth();
                int height = rotated ? cameraImage.getWidth() : cameraImage.getHeight();
                completionCallback = new CompletionCallback(ReaderFactory.createReader(width, height, 1, 2));
                // The direct buffer holds 4 bytes per source pixel, for example 640*480*4 =
                // 1,228,800. Rotation keeps the same pixel count, so the buffer fits either
                // orientation.
                ConvertedImage converted = ImageProcessingUtil.convertYUVToRGB(cameraImage, completionCallback, ByteBuffer.allocateDirect(cameraImage.getHeight() * cameraImage.getWidth() * 4), rotationDegrees, false);
                // The source frame is closed right after conversion and before the null check, so
                // it is released even when conversion returns null.
                cameraImage.close();
                if (converted == null) {
                    throw new CaptureException(0, "Can't covert YUV to RGB", null);
                }
                bitmap = images.BitmapConverter.toBitmap(converted);
                converted.close();
            } else if (format == ImageFormat.JPEG || format == ImageFormat.JPEG_R) {
                CameraImage jpegImage = (CameraImage) image;
                Bitmap decoded = images.BitmapConverter.toBitmap(jpegImage);
                jpegImage.close();
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                // JPEG rotation happens after decoding, by redrawing through the Matrix with
                // filtering on.
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            } else {
                throw new IllegalArgumentException("Invalid postview image format : " + format);
            }
        } catch (UnsupportedOperationException e) {
            throw new CaptureException(0, "Can't convert " + (format == ImageFormat.YUV_420_888 ? "YUV" : "JPEG") + " to bitmap", e);
        } finally {
            // The reader wrapper exists only on the YUV path, and it is closed whether conversion
            // succeeded, returned null or threw.
            if (completionCallback != null) {
                completionCallback.close();
            }
        }
        return bitmap;
    }

    @Override
    public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                return "Metadata{mIsReversedHorizontal=false, mIsReversedVertical=false, mLocation=null}";
            default:
                return super.toString();
        }
    }

    public CameraHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the process-wide store kept in the static DbStore.instance, creating it from the
     * application context on first use. init runs before the store is assigned to instance, so a
     * caller reading it under this lock gets an initialized store.
     */
    public store.DbStore getStore(Context context) {
        store.DbStore dbStore;
        context.getClass();
        synchronized (this) {
            dbStore = store.DbStore.instance;
            if (dbStore == null) {
                dbStore = new store.DbStore(Objects.requireNonNull(context.getApplicationContext()));
                Log.d("UnifiedPush", "DBStore version 1");
                dbStore.init(context);
                store.DbStore.instance = dbStore;
            }
        }
        return dbStore;
    }
}
