/*
 * Interface that turns a token and a key into DecodedPayeeData.
 */
package app.authutil;

import com.meldenia.coopcore.authutil.DecodedPayeeData;

public interface PayeeDecoder {

    DecodedPayeeData decode(String token, String key);

}
