/*
 * Appends timestamped dB-average rows to dbAverage.csv in the app's internal files directory and
 * exposes that file as a content URI through FileProvider. openFile must run first: it sets both
 * the file and the writer, and writes the header only when the file is new. writeValue then adds
 * one flushed row per call, and closeFile closes the writer. If opening fails, the writer stays
 * null and rows are silently skipped.
 */
package com.evberia.uld.survey.dbaverage;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DbAverageCSVFile
{
	private static final String TAG = DbAverageCSVFile.class.getName();
	private OutputStreamWriter outputStreamWriter = null;
	private File file = null;

	public void openFile(Context context)
	{
		try
		{
			File path = context.getFilesDir();
			file = new File(path,"dbAverage.csv");

			if (!file.exists())
			{
				// The seven header columns match, in order, the seven values that writeValue
				// writes in each row.
				file.createNewFile();
				FileOutputStream fileOutput = new FileOutputStream(file, true);
				outputStreamWriter = new OutputStreamWriter(fileOutput);

				outputStreamWriter.write("Date");
				outputStreamWriter.write(",");
				outputStreamWriter.write("Time");
				outputStreamWriter.write(",");
				outputStreamWriter.write("Rel : dB Average");
				outputStreamWriter.write(",");
				outputStreamWriter.write("Abs : dB Average");
				outputStreamWriter.write(",");
				outputStreamWriter.write("CA Pressure");
				outputStreamWriter.write(",");
				outputStreamWriter.write("CA Flow");
				outputStreamWriter.write(",");
				outputStreamWriter.write("CA Cost");
				outputStreamWriter.write("\n");
			}
			else{
				// Append mode keeps the rows from earlier sessions.
				FileOutputStream fileOutput = new FileOutputStream(file, true);
				outputStreamWriter = new OutputStreamWriter(fileOutput);
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void writeValue(double relDbAverageValue, double absDbAverageValue, double caPressure, double caFlow, double caCost)
	{
		if(outputStreamWriter != null)
		{
			try
			{
				// A single Calendar reading feeds both the date and the time, so the two columns
				// cannot straddle midnight.
				final Calendar calendar = Calendar.getInstance();

				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
				String date = dateFormat.format(calendar.getTime());
				outputStreamWriter.write(date);
				outputStreamWriter.write(",");

				SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
				String time = timeFormat.format(calendar.getTime());
				outputStreamWriter.write(time);
				outputStreamWriter.write(",");

				// Locale.ENGLISH keeps a dot as the decimal separator, so a value never adds an
				// extra comma column; %f gives six decimals, so 1.5 becomes 1.500000.
				String relDbAverageString = String.format(Locale.ENGLISH, "%f", relDbAverageValue);
				outputStreamWriter.write(relDbAverageString);
				outputStreamWriter.write(",");

				String absDbAverageString = String.format(Locale.ENGLISH, "%f", absDbAverageValue);
				outputStreamWriter.write(absDbAverageString);
				outputStreamWriter.write(",");

				String caPressureString = String.format(Locale.ENGLISH, "%f", caPressure);
				outputStreamWriter.write(caPressureString);
				outputStreamWriter.write(",");

				String caFlowString = String.format(Locale.ENGLISH, "%f", caFlow);
				outputStreamWriter.write(caFlowString);
				outputStreamWriter.write(",");

				String caCostString = String.format(Locale.ENGLISH, "%f", caCost);
				outputStreamWriter.write(caCostString);

				outputStreamWriter.write("\n");
				// Flushing each row means the rows written so far reach the file even if closeFile
				// is never called.
				outputStreamWriter.flush();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void closeFile()
	{
		if(outputStreamWriter != null)
		{
			try
			{
				outputStreamWriter.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void deleteFile()
	{
		// file is set only by openFile, so nothing is deleted until that has run; a failed delete
		// is only logged.
		if(file != null)
		{
			if (!file.delete())
			{
				Log.d(TAG,"DB Average CSV could not be deleted");
			}
		}
	}

	public Uri getFileUri(Context context)
	{
		// FileProvider resolves the file under this authority, which is the package name plus
		// .provider; file must already have been set by openFile.
		return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
	}
}
