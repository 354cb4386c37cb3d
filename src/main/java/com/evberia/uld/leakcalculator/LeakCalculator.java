package com.evberia.uld.leakcalculator;

import androidx.appcompat.app.AppCompatActivity;

public class LeakCalculator extends AppCompatActivity {

    String language = "SI";
}
