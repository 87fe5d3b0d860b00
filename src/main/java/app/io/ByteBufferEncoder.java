/*
 * Gathers several unrelated interface implementations into one class with no instance state. The
 * Encoder writes a ByteBuffer to a file, and the transcoder copies a GifDrawable's buffer into a
 * byte-array resource. The pool Resetter passes each entry of a session's set onward and then
 * empties the set. The remaining overrides forward one call, map a format to 0 or 1, throw
 * UnsupportedOperationException or do nothing.
 */
package app.io;

import android.util.Log;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzadi;
import com.google.android.gms.internal.ads.zzaef;
import com.google.android.gms.internal.ads.zzaem;
import com.google.android.gms.internal.ads.zzam;
import com.google.android.gms.internal.ads.zzbky;
import com.google.android.gms.internal.ads.zzbpd;
import com.google.android.gms.internal.ads.zzbpe;
import com.google.android.gms.internal.ads.zzcca;
import com.google.android.gms.internal.ads.zzctv;
import com.google.android.gms.internal.ads.zzftc;
import com.google.android.gms.internal.ads.zzgea;
import com.google.android.gms.internal.ads.zzgrt;
import com.google.android.gms.internal.ads.zzhaa;
import com.google.android.gms.internal.ads.zzhae;
import com.google.android.gms.internal.ads.zzsm;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.HashSet;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Encodes byte data from a {@link java.nio.ByteBuffer} to an output file.
 */
public class ByteBufferEncoder implements Encoder, ResourceTranscoder, FactoryPools.Resetter, zzadi, zzhaa, zzcca, zzgea, zzhae, zzftc, zzgrt, zzsm {
  private static final String TAG = "ByteBufferEncoder";

  /**
   * Both int constructors ignore their arguments and build the same empty object.
   */
  public ByteBufferEncoder(int i) {}

  public ByteBufferEncoder(int i, int j) {}

  public ByteBufferEncoder() {
    throw null;
  }

  @Override
  public final void reset(Object o) {
    zzbpd javascriptSession = (zzbpd) o;
    zze.k("Ending javascript session.");
    zzbpe session = (zzbpe) javascriptSession;
    // Each entry's key and value go to session.a.f0. The set is cleared after the loop rather than
    // inside it, because changing a HashSet while iterating it throws
    // ConcurrentModificationException.
    for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>) session.b) {
      zze.k("Unregistering eventhandler: ".concat(String.valueOf(((zzbky) entry.getValue()).toString())));
      session.a.f0((String) entry.getKey(), (zzbky) entry.getValue());
    }
    session.b.clear();
  }

  @Override
  public final void b(Object o) {
    ((zzctv) o).f();
  }

  @Override
  public final Resource transcode(Resource resource, Options options) {
    // The read-only view has its own position, so reading from it leaves the drawable's buffer
    // position unchanged.
    ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
    SafeArray safeArray;
    if (!buffer.isReadOnly() && buffer.hasArray()) {
      safeArray = new SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
    } else {
      safeArray = null;
    }
    byte[] bytes;
    // Reuse the backing array only when it exactly covers the buffer
    if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.array.length) {
      bytes = buffer.array();
    } else {
      ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
      bytes = new byte[readOnlyBuffer.limit()];
      ((Buffer) readOnlyBuffer).position(0);
      readOnlyBuffer.get(bytes);
    }
    return new BytesResource(bytes);
  }

  @Override
  public final boolean encode(Object data, File file, Options options) {
    boolean success = false;
    try {
      // An IOException turns into a false return and is logged only when debug logging is enabled
      // for TAG. Other exceptions, such as a failing cast, propagate to the caller.
      ByteBufferUtil.toFile((ByteBuffer) data, file);
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to write data", e);
      }
    }
    return success;
  }

  @Override
  public final void n(zzaef zzaef) {
    // n, o and p reject every call with UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  @Override
  public final void o() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final zzaem p(int i, int j) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int c(zzam format) {
    if (format.o != null) {
      return 1;
    }
    return 0;
  }

  @Override
  public final void r(Throwable e) {}
}
