/*
 * Holds a waste type and tag id in the TYPE:ID text form used on tags; toString builds that form
 * and toEntity parses it back, giving an empty, invalid instance on bad input.
 */
package com.evberia.uld.wastes.waste.nfc;

import com.evberia.uld.api.models.WasteDTO;

public class NfcContent {
    /**
     * The split limit means "A:B:C" gives "A" and "B:C", so an extra colon ends up in the id and
     * makes parseInt fail.
     */
    public static final int LIMIT = 2;
    public static final String DELIMITER = ":";

    private WasteDTO.TypeEnum wasteType;
    private Integer tagId;

    public NfcContent() {
    }

    public NfcContent(WasteDTO.TypeEnum wasteType, Integer tagId) {
        this.wasteType = wasteType;
        this.tagId = tagId;
    }

    public boolean isValid() {
        return wasteType != null && tagId != null;
    }

 @Override
 public String toString() {
  return wasteType + DELIMITER + tagId;
 }

 public static NfcContent toEntity(String raw) {
  String[] tokens = raw.split(DELIMITER, LIMIT);

  if (tokens.length != LIMIT) {
      return new NfcContent();
  }

  WasteDTO.TypeEnum wasteType;
  int tagId;
  try {
   wasteType = WasteDTO.TypeEnum.valueOf(tokens[0]);
   tagId = Integer.parseInt(tokens[1]);
  } catch (IllegalArgumentException e) {
   return new NfcContent();
  }

  return new NfcContent(wasteType, tagId);
 }

 public WasteDTO.TypeEnum getWasteType() {
  return wasteType;
 }

 public void setWasteType(WasteDTO.TypeEnum wasteType) {
  this.wasteType = wasteType;
 }

 public int getTagId() {
  return tagId;
 }

 public void setTagId(int tagId) {
  this.tagId = tagId;
 }
}
