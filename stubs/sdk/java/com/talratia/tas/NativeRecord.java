// Stand-in for the fraud SDK's native client-record structure, not the structure: the record stays a Java object, so its native handle is 0.
package com.talratia.tas;

final class NativeRecord {
  String label;
  String body;
  String subject;
  String title;

  static long getHandle(NativeRecord record) {
    return 0L;
  }

  void setLabel(String label) {
    this.label = label;
  }

  void setBody(String body) {
    this.body = body;
  }

  void setSubject(String subject) {
    this.subject = subject;
  }

  void setTitle(String title) {
    this.title = title;
  }
}
