// Stand-in for the fraud SDK's hidden-string decoder, not the decoder: it decodes nothing and hands each pool entry back as given.
package com.talratia.probes;

final class StringDecoder {
	private StringDecoder() {
	}

	// The pool entries stay blank; what is given is returned unchanged.
	static String decode(String encoded) {
		return encoded;
	}
}
