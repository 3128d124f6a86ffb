/*
 * ValueProvider that takes a package name as id and returns that package's first signing signature
 * parsed as an X509Certificate, or null when any step throws.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.content.pm.Signature;

import com.talratia.otrf.device.DeviceInfo;
import com.talratia.otrf.device.Logger2;

import static com.talratia.otrf.strings.StringTable.*;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

class CertificateResolver extends ValueProvider {
  /**
   * Per-thread memo of the last package name and its certificate.
   */
  static ThreadLocal<String> sCacheName = new ThreadLocal<String>();
  static ThreadLocal<Object> oCacheValue = new ThreadLocal<Object>();

  public CertificateResolver(Context context) {
    super(context);
  }

  @Override
  public synchronized Object fetch(String id) {
    Object result = null;
    if (id.equals(sCacheName.get())) {
      result = oCacheValue.get();
    } else {
      try {
        Signature[] signatures = DeviceInfo.getSigningSignatures(context, id);
        // The name is recorded and the value cleared before parsing. If parsing then fails, a
        // repeat call with the same id on this thread returns the memoized null without retrying.
        sCacheName.set(id);
        oCacheValue.set(null);
        // Only the first signature is used; an empty array throws, and the exception is caught and
        // logged below.
        byte[] signedData = signatures[0].toByteArray();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(signedData);
        CertificateFactory certificateFactory = CertificateFactory.getInstance(lazyString089.getValue());
        X509Certificate cert = (X509Certificate) certificateFactory.generateCertificate(inputStream);
        result = cert;
        oCacheValue.set(result);
      } catch (Exception e) {
        Logger2.logMessage(lazyString001.getValue() + e.getMessage());
      }
    }
    return result;
  }
}
