/*
 * Shows one drug's adverse-reaction page: its name, its HTML reaction text, a "next" hint and up
 * to three images. newInstance stores the drug, a last-page flag and a position in the fragment
 * arguments. onCreateView reads them back, inflates and binds the layout once, and shows or hides
 * each part by whether its string has a value. setItemImage has Picasso load each image from a
 * cached file under the external media folder when one exists; otherwise it loads from the server
 * and starts GetXMLTask. That task downloads the same URL on a background thread and saves the
 * bitmap to the folder, so a later showing reads the file.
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

public class ADRDescriptionDetailFragment extends Fragment{

    @Bind(R.id.txt_drug_detail_sub_title)
    TextView txt_drug_detail_sub_title;
    @Bind(R.id.txt_drug_detail_description)
    TextView txt_drug_detail_description;
    @Bind(R.id.txt_drug_detail_next)
    TextView txt_drug_detail_next;
    @Bind(R.id.linear_adr_Image)
    LinearLayout linear_adr_Image;
    @Bind(R.id.img_adr_detail_AdrImage1)
    ImageView img_adr_detail_AdrImage1;
    @Bind(R.id.img_adr_detail_AdrImage2)
    ImageView img_adr_detail_AdrImage2;
    @Bind(R.id.linear_adr_detail_drugImage)
    LinearLayout linear_adr_detail_drugImage;
    @Bind(R.id.img_adr_detail_drugImage)
    ImageView img_adr_detail_drugImage;
    @Bind(R.id.img_adr_drug_detail_next)
    ImageView img_adr_drug_detail_next;
    /**
     * Both public fields are read again from the arguments on every onCreateView call.
     */
    public ICU_DRUG icu_drug;
    public boolean is_last_page;
    int position;
    /**
     * Kept across onCreateView calls, so the layout is inflated only once per fragment instance
     * and later calls rebind and refill the same views.
     */
    View vi;
    private static ADRDescriptionDetailFragment instance;
    /**
     * Used only by the log call in setItemImage.
     */
    private static final String TAG = "Fresco image ADR";

    public static ADRDescriptionDetailFragment newInstance(int position,ICU_DRUG icu_drug,boolean is_last_page) {

        return new ADRDescriptionDetailFragment(position,icu_drug,is_last_page);
    }

    /**
     * The system uses this empty constructor when it recreates the fragment; the values then come
     * from the arguments the private constructor stored.
     */
    public ADRDescriptionDetailFragment(){
    }

    // The values go in the arguments, which the system keeps when it recreates the fragment.
    private ADRDescriptionDetailFragment(int position,ICU_DRUG icu_drug,boolean is_last_page){
        super();
        Bundle args = new Bundle();
        args.putParcelable("icu_drug", icu_drug);
        // The key "list_total_size" holds the last-page flag, not a size; onCreateView reads it
        // with the same key.
        args.putBoolean("list_total_size", is_last_page);
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the fragment to have been built through newInstance; otherwise there are no
        // arguments to read from.
        icu_drug = getArguments().getParcelable("icu_drug");
        is_last_page = getArguments().getBoolean("list_total_size");
        position = getArguments().getInt("position");

        if (vi == null){
            // attachToRoot is false because the returned view is added to the container by the
            // fragment manager.
            vi =   inflater.inflate(R.layout.activity_adr_detail_description, container, false);
        }
        try {

            // Binding and filling sit in one try, so any exception prints its trace and the view
            // is returned partly filled.
            ButterKnife.bind(this, vi);

            txt_drug_detail_sub_title.setText(icu_drug.getDrug_Name());
            // Empty ADR text sets the description to "" so a reused view does not keep text from
            // an earlier fill.
            if(CommonUtilities.stringHasValue(icu_drug.getADR())){
                txt_drug_detail_description.setText(Html.fromHtml(icu_drug.getADR()));
            }else {
                txt_drug_detail_description.setText("");
            }
            // On the last page the arrow and the "next" label are both hidden.
            if(is_last_page){
                img_adr_drug_detail_next.setVisibility(View.GONE);
                txt_drug_detail_next.setVisibility(View.GONE);

            }else{
                img_adr_drug_detail_next.setVisibility(View.VISIBLE);
                txt_drug_detail_next.setVisibility(View.VISIBLE);

            }

            if (CommonUtilities.stringHasValue(icu_drug.getImage())) {
                linear_adr_detail_drugImage.setVisibility(View.VISIBLE);
                img_adr_detail_drugImage.setVisibility(View.VISIBLE);
                setItemImage(icu_drug.getImage(), img_adr_detail_drugImage);
            } else {
                img_adr_detail_drugImage.setVisibility(View.GONE);
                linear_adr_detail_drugImage.setVisibility(View.GONE);
            }
            // The ADR image row shows when either name has a value, and each image inside it then
            // shows or hides on its own. For example, with only img2 set, the row and image 2 are
            // visible and image 1 is gone.
            if(CommonUtilities.stringHasValue(icu_drug.getAdr_img1()) || CommonUtilities.stringHasValue(icu_drug.getAdr_img2())){
                linear_adr_Image.setVisibility(View.VISIBLE);
                if(CommonUtilities.stringHasValue(icu_drug.getAdr_img1())){
                    img_adr_detail_AdrImage1.setVisibility(View.VISIBLE);
                    setItemImage(icu_drug.getAdr_img1(), img_adr_detail_AdrImage1);
                }else{
                    img_adr_detail_AdrImage1.setVisibility(View.GONE);
                }
                if(CommonUtilities.stringHasValue(icu_drug.getAdr_img2())){
                    img_adr_detail_AdrImage2.setVisibility(View.VISIBLE);
                    setItemImage(icu_drug.getAdr_img2(), img_adr_detail_AdrImage2);
                }else {
                    img_adr_detail_AdrImage2.setVisibility(View.GONE);
                }
            }else {
                linear_adr_Image.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return vi;
    }


    // Loads the image from the local cache if present, otherwise from the server and caches it.
    private void setItemImage(String imageUrlPath, ImageView imgwhichdisplay) {
        try {

            // The stored name is appended to a fixed base address and spaces become %20, so "a
            // b.png" ends the URL as "a%20b.png".
            imageUrlPath = ("https://media.example/images/drugs/" + imageUrlPath).replace(" ", "%20");
            AppExternalFileWriter appExternalFileWriter = new AppExternalFileWriter(getActivity());
            // The cache lookup uses only the text after the last slash of the encoded URL, so the
            // file on disk keeps the %20 form.
            boolean isImageFileExternalPathExist = appExternalFileWriter.isDirectoryFileAvailable("/IcuDrugs/media", getImageNameFromURL(imageUrlPath));
            if (isImageFileExternalPathExist) {
                File filepath = appExternalFileWriter.getFilePath("/IcuDrugs/media", getImageNameFromURL(imageUrlPath));
                // When no path comes back, the view gets no image.
                if (filepath != null)
                    Picasso.with(getActivity())
                            .load(filepath)
                            .into(imgwhichdisplay);
            } else {
                Log.v(TAG, "SETitemImage:---else==> " + isImageFileExternalPathExist);
                    // Picasso shows the network image right away; the download below only fills
                    // the cache for later showings.
                    Picasso.with(getActivity())
                            .load(imageUrlPath)
                            .into(imgwhichdisplay);
                    List<String> imageList = new ArrayList<String>();
                    imageList.add(imageUrlPath);
                    GetXMLTask fileDownload = new GetXMLTask(getActivity());
                    // The task downloads and saves in the background; the screen does not wait
                    // for it.
                    fileDownload.execute(imageList);

            }
        } catch (AppExternalFileWriter.ExternalFileWriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after the last '/', e.g. "x/pic.png" gives "pic.png". With no slash,
     * lastIndexOf is -1 and the whole string is returned.
     */
    public String getImageNameFromURL(String imageUrl) {
        return imageUrl.substring(imageUrl.lastIndexOf('/') + 1);

    }


    /**
     * Takes a list of image URLs, downloads each one not yet cached, saves it under the media
     * folder and collects the bitmap with its URL as a RowItem. The collected list is only logged
     * when the task finishes.
     */
    private class GetXMLTask extends AsyncTask<List<String>, Integer, List<RowItem>> {


        int noOfLists;
        List<RowItem> rowItems;
        private Activity context;

        public GetXMLTask(Activity context) {
            this.context = context;
        }

        @Override
        protected List<RowItem> doInBackground(List<String>... urls) {
            try {
                // Only the first list, urls[0], is processed; the single call in setItemImage
                // passes exactly one.
                noOfLists = urls.length;
                rowItems = new ArrayList<RowItem>();
                List<String> listImages = urls[0];
                for (String imageUrl : listImages) {

                    // URLs that are already encoded pass through unchanged, since they contain no
                    // spaces.
                    imageUrl = imageUrl.replace(" ", "%20");
                    AppExternalFileWriter appExternalFileWriter = new AppExternalFileWriter(getActivity());
                    try {
                        boolean isImageFileExternalPathExist = appExternalFileWriter.isDirectoryFileAvailable("/IcuDrugs/media", getImageNameFromURL(imageUrl));
                        // Checking the cache again here skips the download when the file arrived
                        // after setItemImage checked.
                        if (!isImageFileExternalPathExist) {

                            // If the download fails, map is null and is still passed to
                            // saveLoadImage and stored in the RowItem.
                            Bitmap map = downloadImage(imageUrl);
                            Utils.saveLoadImage(context, "/IcuDrugs/media", getImageNameFromURL(imageUrl), map);
                            rowItems.add(new RowItem(map, imageUrl));
                        } else {
                            Log.v("imGE ", "Image Exist in sd card not need download:--");
                        }
                    } catch (AppExternalFileWriter.ExternalFileWriterException e) {
                        e.printStackTrace();
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Holds only the images downloaded in this run, and is empty when every file was
            // already cached.
            return rowItems;
        }

        public String getImageNameFromURL(String imageUrl) {
            return imageUrl.substring(imageUrl.lastIndexOf('/') + 1);

        }

        /**
         * Reads the whole response into memory in 512-byte chunks, then decodes it at full size
         * because inSampleSize is 1. Returns null when the URL is malformed, reading fails, or
         * decodeByteArray cannot decode the bytes.
         */
        private Bitmap downloadImage(String urlString) {
            Bitmap bitmap = null;
            InputStream input = null;
            BufferedOutputStream output = null;

            try {


                URL url = new URL(urlString);
                // This connection is used only for the content length; the bytes are read through
                // url.openStream(), which opens another connection.
                URLConnection conection = url.openConnection();

                int lenghtOfFile = conection.getContentLength();
                input = new BufferedInputStream(url.openStream());
                ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                output = new BufferedOutputStream(dataStream);

                byte data[] = new byte[512];
                long total = 0;
                int count = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress is a percentage of the reported length; for example, 512 bytes read
                    // of 2048 publishes 25.
                    publishProgress((int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                // Flushing pushes the buffered bytes into dataStream before toByteArray reads it;
                // without this step the tail of the image would be missing.
                output.flush();
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                bmOptions.inSampleSize = 1;
                byte[] bytes = dataStream.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bmOptions);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                // Both streams are closed in finally, so they are released whether the download
                // succeeds or fails.
                FileUtils.close(input);
                FileUtils.close(output);

            }


            return bitmap;
        }

        /**
         * Runs on the main thread after the download and only logs how many images were fetched.
         */
        @Override
        protected void onPostExecute(List<RowItem> rowItems) {
            Log.v("Row item", "Size ==> " + rowItems.size());
        }

    }
}
