package com.evberia.uld.unitconversion;

import androidx.appcompat.app.AppCompatActivity;

public class UnitConversion extends AppCompatActivity {
}
