/*
 * Downloads an image on a background thread and shows it in the ImageView given to the
 * constructor. doInBackground fetches and decodes the first URL, and onPostExecute, which
 * AsyncTask runs on the UI thread, sets the result.
 */
package com.rensarel.self_service.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class CardBackgroundLoader extends AsyncTask<URL, Void, Bitmap> {
    ImageView imageView;

    public CardBackgroundLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(URL... urls) {
        // Only the first URL passed to execute is used.
        String url = urls[0].toString();
        Bitmap mIcon = null;
        try {
            java.net.URL urlConnection = new java.net.URL(url);
            InputStream in = urlConnection.openStream();
            try {
                mIcon = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any failure is logged and leaves mIcon null. A stream that is not an image also
            // leaves it null, since decodeStream returns null; either way the view is given a null
            // bitmap.
            Log.e("CardViewBackgrndDwnldr", e.toString());
        }
        return mIcon;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        imageView.setImageBitmap(result);
    }

}
