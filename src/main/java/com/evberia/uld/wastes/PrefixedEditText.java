/*
 * Pairs a MaterialSpinner of prefixes with a text field and reads and writes them as one string of
 * the form "prefix - text". setPrefixesResId chooses the mode: with a non-empty string array the
 * spinner shows and the text field appears once an item is selected; with no array, or an empty
 * one, only the text field shows. getText and setText both read the array through
 * getPrefixesArray, so a prefix is only recognised after setPrefixesResId has been called. Spinner
 * position 0 counts as "no prefix": setText selects array index + 1, and getText adds a prefix
 * only for positions above 0.
 */
package com.evberia.uld.wastes;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.evberia.uld.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.stream.IntStream;

public class PrefixedEditText extends FrameLayout {

  private final MaterialSpinner spinner;
  private final TextInputEditText editText;
  private final TextInputLayout editTextLayout;
  /**
   * Null until setPrefixesResId runs; getPrefixesArray then yields an empty array.
   */
  private Integer prefixesResId;

  public PrefixedEditText(Context context) {
    this(context, null);
  }

  public PrefixedEditText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PrefixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public PrefixedEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    LayoutInflater.from(context).inflate(R.layout.prefixed_edit_text, this);

    spinner = findViewById(R.id.spinner);
    editText = findViewById(R.id.edit_text);
    editTextLayout = findViewById(R.id.edit_text_layout);

    // Runs after inflation because the hints go onto the child views found above.
    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    final TypedArray typedArray = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.PrefixedEditText, 0, 0);
    try {
      spinner.setHint(typedArray.getString(R.styleable.PrefixedEditText_prefixHint));
      editText.setHint(typedArray.getString(R.styleable.PrefixedEditText_textHint));
    } finally {
      // Recycled in finally so the TypedArray is released even if reading a hint throws.
      typedArray.recycle();
    }
  }

  public void setPrefixesResId(int prefixesResId) {
    this.prefixesResId = prefixesResId;

    final String[] prefixes = getPrefixesArray();
    final boolean hasPrefixes = prefixes.length > 0;
    spinner.setVisibility(hasPrefixes ? VISIBLE : GONE);
    // With prefixes the text field stays hidden until the selection listener below reveals it.
    editTextLayout.setVisibility(hasPrefixes ? GONE : VISIBLE);
    if (!hasPrefixes) {
      return;
    }

    spinner.setAdapter(new ArrayAdapter<>(getContext(),
        android.R.layout.simple_spinner_dropdown_item, prefixes));
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any selection at position 0 or above shows the text field; nothing here hides it again.
        editTextLayout.setVisibility(position >= 0 ? VISIBLE : GONE);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
      }
    });
  }

  private String[] getPrefixesArray() {
    return prefixesResId != null
        ? getContext().getResources().getStringArray(prefixesResId)
        : new String[]{};
  }

  public String getText() {
    final String editTextString = Optional.ofNullable(editText.getText())
        .map(Editable::toString).orElse("");
    // Examples: prefix "A" with text "12" gives "A - 12"; "A" with empty text gives "A"; no prefix
    // gives just "12".
    String textString = spinner.getSelectedItemPosition() > 0
        ? spinner.getSelectedItem().toString() + (editTextString.isEmpty() ? "" : " - ")
        : "";
    return textString + editTextString;
  }

  public void setText(String nullableText) {
    String text = Optional.ofNullable(nullableText).orElse("");
    final String[] prefixesArray = getPrefixesArray();
    // Takes the first prefix in array order that the text starts with, so with prefixes {"A","AB"}
    // the text "AB - 1" matches "A" and leaves "B - 1".
    final OptionalInt indexOptional = IntStream.range(0, prefixesArray.length)
        .filter(i -> text.startsWith(prefixesArray[i]))
        .findFirst();
    if (indexOptional.isPresent()) {
      spinner.setSelection(indexOptional.getAsInt() + 1);
      final String finalText = text.substring(prefixesArray[indexOptional.getAsInt()].length());
      // Drops the three-character " - " separator that getText writes: "A - 12" becomes " - 12"
      // after the prefix, then "12".
      final String trimmedText = finalText.startsWith(" - ") ? finalText.substring(3) : finalText;
      editText.setText(trimmedText);
    } else {
      editText.setText(text);
      // No prefix matched, so the whole string goes to the text field and the spinner selection is
      // set to -1.
      spinner.setSelection(-1);
    }
  }
}
