/*
 * Holds one row of the sectioned payee list: a name, a payee, a count and a position. Each is set
 * and read through plain accessors with no checks.
 */
package payee.grouping;

import com.meldenia.coopcore.model.PayeeModel;

/**
 * Represents a single row in the sectioned payee list.
 */
public final class PayeeRow {

    private String name;
    private PayeeModel payee;
    /**
     * Starts at 0 until setCount is called; no setter validates its value.
     */
    private int count;
    /**
     * Starts at 0 and changes only through setPosition.
     */
    private int position;

    public final int getPosition() {
        return this.position;
    }

    public final String getName() {
        return this.name;
    }

    public final PayeeModel getPayee() {
        return this.payee;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPayee(PayeeModel payee) {
        this.payee = payee;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
