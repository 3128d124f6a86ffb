package payee.grouping;

import com.meldenia.coopcore.model.PayeeModel;

import java.util.List;

/**
 * Maps a list of payees to the rows of the payee list.
 */
public interface PayeeRowMapper {
    /**
     * Each call turns one payee list into the rows shown in the list.
     */
    List<PayeeRow> mapToRows(List<PayeeModel> payees);
}
