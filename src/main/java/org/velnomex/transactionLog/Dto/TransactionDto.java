/*
 * Holds one purchase record, built by the listener and written by the repository as one document.
 */
package org.velnomex.transactionLog.Dto;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class TransactionDto{
    private String buyerName;
    private String buyerUUID;
    private String id;
    private String type;
    private String date;
    private long price;
    private int amount;
}
