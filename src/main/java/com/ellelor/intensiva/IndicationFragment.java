/*
 * Displays one section of an ICU_DRUG's details. newInstance packs the drug, a subtitle string and
 * a section position into the fragment's arguments, and onCreateView reads them back, binds the
 * views and fills in the title, the subtitle and the HTML text that the position selects. Image
 * rows are shown only for image names that pass stringHasValue. setItemImage loads each image with
 * Picasso from a file cached under /IcuDrugs/media when one exists. Otherwise it loads the remote
 * URL and starts GetXMLTask to download the image and save that file for later views.
 */
package com.ellelor.intensiva;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.DbHalper.RowItem;
import com.ellelor.intensiva.utils.AppExternalFileWriter;
import com.ellelor.intensiva.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class IndicationFragment extends Fragment {

    /**
     * Holds the layout inflated in onCreateView, which is also the source passed to the view
     * binder.
     */
    View rootView;
    private static final String TAG = "Fresco image";
    public ICU_DRUG icu_drug;
    @Bind(R.id.txt_drug_detail_title)
    TextView txt_drug_detail_title;
    @Bind(R.id.txt_drug_detail_sub_title)
    TextView txt_drug_detail_sub_title;
    @Bind(R.id.txt_drug_detail_description)
    TextView txt_drug_detail_description;
    /**
     * Filled from the "type" argument and shown as the subtitle text.
     */
    public String str_subTitle;
    @Bind(R.id.txt_drug_detail_next)
    TextView txt_drug_detail_next;
    /**
     * Selects the section, from 0 to 7; the chain in onCreateView maps each value to one getter of
     * icu_drug.
     */
    int position;
    @Bind(R.id.img_icu_drug_detail)
    ImageView img_icu_drug_detail;
    @Bind(R.id.img_drug_detail_drugImage)
    ImageView img_drug_detail_drugImage;
    @Bind(R.id.linear_drug_detail_drugImage)
    LinearLayout linear_drug_detail_drugImage;
    @Bind(R.id.linear_drug_detail_dosage_administrationImage)
    LinearLayout linear_drug_detail_dosage_administrationImage;
    @Bind(R.id.img_drug_detail_dosage_administrationImage1)
    ImageView img_drug_detail_dosage_administrationImage1;
    @Bind(R.id.img_drug_detail_dosage_administrationImage2)
    ImageView img_drug_detail_dosage_administrationImage2;
    @Bind(R.id.img_drug_detail_dosage_administrationImage3)
    ImageView img_drug_detail_dosage_administrationImage3;
    @Bind(R.id.linear_drug_detail_warning_precautionsImage)
    LinearLayout linear_drug_detail_warning_precautionsImage;
    @Bind(R.id.img_drug_detail_warning_precautionsImage1)
    ImageView img_drug_detail_warning_precautionsImage1;
    @Bind(R.id.img_drug_detail_warning_precautionsImage2)
    ImageView img_drug_detail_warning_precautionsImage2;
    private static IndicationFragment instance;

    /**
     * Callers should use this factory, because the constructor that fills the arguments is
     * private.
     */
    public static IndicationFragment newInstance(int position, ICU_DRUG icu_drug, String type) {
        return new IndicationFragment(position, icu_drug, type);
    }


    public IndicationFragment() {
    }

    /**
     * The values go in the arguments Bundle, which the system keeps when it recreates the fragment
     * through the public constructor; onCreateView reads them. newInstance is the only caller.
     */
    private IndicationFragment(int position, ICU_DRUG icu_drug, String type) {
        Bundle args = new Bundle();
        args.putParcelable("icu_drug", icu_drug);
        args.putString("type", type);
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These reads sit outside the try block, so the fragment must carry arguments before the
        // view is created; otherwise getArguments returns null and the call fails here.
        icu_drug = getArguments().getParcelable("icu_drug");
        str_subTitle = getArguments().getString("type");
        position = getArguments().getInt("position");

        rootView = inflater.inflate(R.layout.activity_icu_drug_detail_description, container, false);

        try {

            // Binding has to come before any setText or setVisibility call, since the view fields
            // are null until then. An exception anywhere in this block is printed, and the root
            // view is still returned, possibly only partly filled.
            ButterKnife.bind(IndicationFragment.this, rootView);

            txt_drug_detail_title.setText(icu_drug.getDrug_Name());
            txt_drug_detail_sub_title.setText(str_subTitle);
            // The drug image row and its container are shown together, and both are hidden when
            // the drug has no image name.
            if (CommonUtilities.stringHasValue(icu_drug.getImage())) {
                linear_drug_detail_drugImage.setVisibility(View.VISIBLE);
                img_drug_detail_drugImage.setVisibility(View.VISIBLE);
                setItemImage(icu_drug.getImage(), img_drug_detail_drugImage);
            } else {
                img_drug_detail_drugImage.setVisibility(View.GONE);
                linear_drug_detail_drugImage.setVisibility(View.GONE);
            }
            // Positions 0 to 6 show the next label and icon, position 7 hides them, and any other
            // value leaves the description empty and the visibilities as inflated. For example, at
            // position 3 with pre_img1 "a.png" and an empty pre_img2, the container and image 1
            // become visible and load a.png, while image 2 is set to GONE.
            if (position == 0) {
                txt_drug_detail_next.setVisibility(View.VISIBLE);
                img_icu_drug_detail.setVisibility(View.VISIBLE);


                // Section text is parsed as HTML; an empty value clears the description instead of
                // leaving older text.
                if (CommonUtilities.stringHasValue(icu_drug.getIndication()))
                    txt_drug_detail_description.setText(Html.fromHtml(icu_drug.getIndication()));
                else
                    txt_drug_detail_description.setText("");
            } else if (position == 1) {
                txt_drug_detail_next.setVisibility(View.VISIBLE);
                img_icu_drug_detail.setVisibility(View.VISIBLE);
                // The dosage image group is only considered when the dosage text has a value. When
                // the text is empty, the container keeps the visibility the layout gave it.
                if (CommonUtilities.stringHasValue(icu_drug.getDosageAdministration())) {
                    txt_drug_detail_description.setText(Html.fromHtml(icu_drug.getDosageAdministration()));
                    // The container is shown if at least one of the three images has a name. Each
                    // image view is then shown and loaded, or set to GONE, on its own.
                    if (CommonUtilities.stringHasValue(icu_drug.getDosage_image1()) || CommonUtilities.stringHasValue(icu_drug.getDosage_image2()) || CommonUtilities.stringHasValue(icu_drug.getDosage_image3())) {
                        linear_drug_detail_dosage_administrationImage.setVisibility(View.VISIBLE);
                        if (CommonUtilities.stringHasValue(icu_drug.getDosage_image1())) {
                            img_drug_detail_dosage_administrationImage1.setVisibility(View.VISIBLE);
                            setItemImage(icu_drug.getDosage_image1(), img_drug_detail_dosage_administrationImage1);
                        } else {
                            img_drug_detail_dosage_administrationImage1.setVisibility(View.GONE);
                        }
                        if (CommonUtilities.stringHasValue(icu_drug.getDosage_image2())) {
                            img_drug_detail_dosage_administrationImage2.setVisibility(View.VISIBLE);
                            setItemImage(icu_drug.getDosage_image2(), img_drug_detail_dosage_administrationImage2);
                        } else {
                            img_drug_detail_dosage_administrationImage2.setVisibility(View.GONE);
                        }
                        if (CommonUtilities.stringHasValue(icu_drug.getDosage_image3())) {
                            img_drug_detail_dosage_administrationImage3.setVisibility(View.VISIBLE);
                            setItemImage(icu_drug.getDosage_image3(), img_drug_detail_dosage_administrationImage3);
                        } else {
                            img_drug_detail_dosage_administrationImage3.setVisibility(View.GONE);
                        }
                    } else {
                        linear_drug_detail_dosage_administrationImage.setVisibility(View.GONE);
                    }
                } else
                    txt_drug_detail_description.setText("");
            } else if (position == 2) {
                txt_drug_detail_next.setVisibility(View.VISIBLE);
                img_icu_drug_detail.setVisibility(View.VISIBLE);
                if (CommonUtilities.stringHasValue(icu_drug.getContraIndication()))
                    txt_drug_detail_description.setText(Html.fromHtml(icu_drug.getContraIndication()));
                else
                    txt_drug_detail_description.setText("");
            } else if (position == 3) {
                txt_drug_detail_next.setVisibility(View.VISIBLE);
                img_icu_drug_detail.setVisibility(View.VISIBLE);
                if (CommonUtilities.stringHasValue(icu_drug.getWarningPrecautions())) {
                    txt_drug_detail_description.setText(Html.fromHtml(icu_drug.getWarningPrecautions()));
                    // Same pattern as the dosage group, with two images instead of three.
                    if (CommonUtilities.stringHasValue(icu_drug.getPre_img1()) || CommonUtilities.stringHasValue(icu_drug.getPre_img2())) {
                        linear_drug_detail_warning_precautionsImage.setVisibility(View.VISIBLE);
                        if (CommonUtilities.stringHasValue(icu_drug.getPre_img1())) {
                            img_drug_detail_warning_precautionsImage1.setVisibility(View.VISIBLE);
                            setItemImage(icu_drug.getPre_img1(), img_drug_detail_warning_precautionsImage1);
                        } else {
                            img_drug_detail_warning_precautionsImage1.setVisibility(View.GONE);
                        }
                        if (CommonUtilities.stringHasValue(icu_drug.getPre_img2())) {
                            img_drug_detail_warning_precautionsImage2.setVisibility(View.VISIBLE);
                            setItemImage(icu_drug.getPre_img2(), img_drug_detail_warning_precautionsImage2);
                        } else {
                            img_drug_detail_warning_precautionsImage2.setVisibility(View.GONE);
                        }
                    } else {
                        linear_drug_detail_warning_precautionsImage.setVisibility(View.GONE);
                    }
                } else
                    txt_drug_detail_description.setText("");
            } else if (position == 4) {
                txt_drug_detail_next.setVisibility(View.VISIBLE);
                img_icu_drug_detail.setVisibility(View.VISIBLE);
                if (CommonUtilities.stringHasValue(icu_drug.getDrugInteraction()))
                    txt_drug_detail_description.setText(Html.fromHtml(icu_drug.getDrugInteraction()));
                else
                    txt_drug_detail_description.setText("");
            } else if (position == 5) {
                txt_drug_detail_next.setVisibility(View.VISIBLE);
                img_icu_drug_detail.setVisibility(View.VISIBLE);
                if (CommonUtilities.stringHasValue(icu_drug.getOverDosage()))
                    txt_drug_detail_description.setText(Html.fromHtml(icu_drug.getOverDosage()));
                else
                    txt_drug_detail_description.setText("");
            } else if (position == 6) {
                txt_drug_detail_next.setVisibility(View.VISIBLE);
                img_icu_drug_detail.setVisibility(View.VISIBLE);
                if (CommonUtilities.stringHasValue(icu_drug.getStorageHandling()))
                    txt_drug_detail_description.setText(Html.fromHtml(icu_drug.getStorageHandling()));
                else
                    txt_drug_detail_description.setText("");
            } else if (position == 7) {
                // The last section has no following one, so the next label and icon are hidden.
                txt_drug_detail_next.setVisibility(View.GONE);
                img_icu_drug_detail.setVisibility(View.GONE);
                if (CommonUtilities.stringHasValue(icu_drug.getReference()))
                    txt_drug_detail_description.setText(Html.fromHtml(icu_drug.getReference()));
                else
                    txt_drug_detail_description.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return rootView;
    }

    /**
     * Appends imageUrlPath to a fixed base URL and encodes spaces as %20, so "my pic.png" gives a
     * URL ending in "my%20pic.png". The cache file name is taken from the encoded URL, so the file
     * is also named "my%20pic.png". That is the same name GetXMLTask saves under, which lets the
     * next call find it.
     */
    private void setItemImage(String imageUrlPath, ImageView imgwhichdisplay) {


        try {
            String picURL = "https://drug-images.example/images/drugs/" + imageUrlPath;
            picURL = picURL.replace(" ", "%20");
            AppExternalFileWriter appExternalFileWriter = new AppExternalFileWriter(getActivity());
            boolean isImageFileExternalPathExist = appExternalFileWriter.isDirectoryFileAvailable("/IcuDrugs/media", getImageNameFromURL(picURL));
            // A cached file is loaded straight from disk, and no download is started. If the
            // lookup returns null, the view is left without an image.
            if (isImageFileExternalPathExist) {
                File filepath = appExternalFileWriter.getFilePath("/IcuDrugs/media", getImageNameFromURL(picURL));
                if (filepath != null) {
                    Picasso.with(getActivity()).load(filepath).into(imgwhichdisplay);
                }
            } else {
                // Picasso shows the remote image right away. The separate task fetches the same
                // URL again so it can write the file to the cache.
                Picasso.with(getActivity()).load(picURL).into(imgwhichdisplay);
                List<String> imageList = new ArrayList<>();
                imageList.add(picURL);
                // setItemImage does not wait for the download-and-save pass.
                new GetXMLTask(getActivity()).execute(imageList);// download and cache the image in a background task
            }
        } catch (AppExternalFileWriter.ExternalFileWriterException e) {
            // A failure from the file writer is printed and the image view is left unset.
            e.printStackTrace();
        }
    }


    /**
     * Returns the text after the last '/'. For "a/b/c.png" that is "c.png". With no '/',
     * lastIndexOf gives -1, so the whole string is returned.
     */
    public String getImageNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Runs in the background over a list of image URLs and downloads and saves each one that is
     * not already cached. It returns a RowItem pairing the bitmap and URL for each download.
     */
    private class GetXMLTask extends AsyncTask<List<String>, Integer, List<RowItem>> {
        /**
         * Passed to Utils.saveLoadImage when a downloaded bitmap is written.
         */
        private Activity context;
        List<RowItem> rowItems;
        /**
         * Records how many lists were passed in; only the first is processed.
         */
        int noOfLists;

        public GetXMLTask(Activity context) {
            this.context = context;
        }

        @Override
        protected List<RowItem> doInBackground(List<String>... urls) {

            try {

                noOfLists = urls.length;
                rowItems = new ArrayList<RowItem>();
                // Only urls[0] is read, so a caller must put every URL into that one list.
                List<String> listImages = urls[0];
                for (String url : listImages) {
                    // Spaces are encoded here as well, so a URL with raw spaces still resolves; an
                    // already encoded one is unchanged.
                    url = url.replace(" ", "%20"); // encode whitespaces in urls
                    AppExternalFileWriter appExternalFileWriter = new AppExternalFileWriter(getActivity());
                    try {
                        // The cache is checked again at run time, so a file that exists when the
                        // task runs is not downloaded a second time.
                        boolean isImageFileExternalPathExist = appExternalFileWriter.isDirectoryFileAvailable("/IcuDrugs/media", getImageNameFromURL(url));
                        if (!isImageFileExternalPathExist) {
                            Bitmap map = downloadImage(url);
                            Utils.saveLoadImage(context, "/IcuDrugs/media", getImageNameFromURL(url), map);
                            // A RowItem is added only for an image that was actually downloaded in
                            // this pass; cached images add nothing.
                            rowItems.add(new RowItem(map, url));
                        } else {
                            Log.v("imGE ", "Image Exist in sd card not need download:--");
                        }
                    } catch (AppExternalFileWriter.ExternalFileWriterException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // The outer catch keeps whatever items were collected before the failure, so the
                // returned list may be partial or empty.
                e.printStackTrace();
            }
            return rowItems;
        }


        public String getImageNameFromURL(String url) {
            return url.substring(url.lastIndexOf('/') + 1);
        }

        /**
         * Reads the whole response into memory 512 bytes at a time, publishes a percentage after
         * each chunk and then decodes the bytes into a Bitmap. The result is null when the URL is
         * malformed, a read fails or the data cannot be decoded.
         */
        private Bitmap downloadImage(String imageUrl) {
            InputStream in = null;
            BufferedOutputStream out = null;
            Bitmap bitmapOriginal = null;
            try {
                URL url = new URL(imageUrl);
                URLConnection conn = url.openConnection();
                // The size the server reports, used only as the denominator for progress.
                int lenghtOfFile = conn.getContentLength(); // this is the file size
                in = new BufferedInputStream(url.openStream());
                ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                out = new BufferedOutputStream(dataStream);
                byte[] buffer = new byte[512];
                int bytesRead = -1;
                long total = 0;
                while ((bytesRead = in.read(buffer)) != -1) {
                    total += bytesRead;
                    // For example, after 1024 of 4096 bytes the progress is 1024 * 100 / 4096 =
                    // 25. total is a long, so the multiplication does not overflow for large
                    // files.
                    publishProgress((int) ((total * 100) / lenghtOfFile));
                    out.write(buffer, 0, bytesRead);
                }
                out.flush();
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                // A sample size of 1 decodes the image at full resolution.
                bmOptions.inSampleSize = 1;
                final byte[] data = dataStream.toByteArray();
                bitmapOriginal = BitmapFactory.decodeByteArray(data, 0, data.length, bmOptions);
            } catch (final MalformedURLException e) {
                e.printStackTrace();
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally, so they are released on success and on every
                // caught failure.
                FileUtils.close(in);
                FileUtils.close(out);
            }
            return bitmapOriginal;
        }


        @Override
        protected void onPostExecute(List<RowItem> rowItems) {
            // Runs on the main thread after the background pass and only logs how many images were
            // downloaded.
            Log.v("Row item", "Size ==> " + rowItems.size());
        }


    }


}
