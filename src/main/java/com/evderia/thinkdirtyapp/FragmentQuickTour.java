/*
 * Shows one page of a quick tour, chosen by a page number passed in the fragment arguments.
 * newInstance stores the number, onCreate injects TdPrefs and reads the number back, and
 * onCreateView maps it to one of eight layouts. Only the last page gets a click handler, which
 * finishes the hosting activity.
 */
package com.evderia.thinkdirtyapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;

import javax.inject.Inject;

public class FragmentQuickTour extends Fragment {

    public static final String TOUR_PAGE = "com.evderia.thinkdirtyapp.TOUR_PAGE";

    @Inject
    TdPrefs tdPrefs;

    public static FragmentQuickTour newInstance(int page){
        FragmentQuickTour quickTour = new FragmentQuickTour();
        Bundle args = new Bundle();
        args.putInt(TOUR_PAGE, page);
        quickTour.setArguments(args);
        return quickTour;
    }

    private int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection goes through the application found from the activity, so it runs in onCreate,
        // once the fragment is attached.
        ApplicationEvdeRia.getApp(getActivity()).getEnvironmentSubComponent().inject(this);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance or otherwise be given arguments. Without the key, page stays 0.
        if (getArguments().containsKey(TOUR_PAGE))
            page = getArguments().getInt(TOUR_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout;
        // Pages 1 to 7 select layouts 2 to 8. Page 0 and any other value, such as -1 or 9, fall
        // through to the first layout.
        switch (page){
            case 1:
                layout = R.layout.fragment_quicktour_2;
                break;
            case 2:
                layout = R.layout.fragment_quicktour_3;

                break;
            case 3:
                layout = R.layout.fragment_quicktour_4;
                break;
            case 4:
                layout = R.layout.fragment_quicktour_5;
                break;
            case 5:
                layout = R.layout.fragment_quicktour_6;
                break;
            case 6:
                layout = R.layout.fragment_quicktour_7;
                break;
            case 7:
                layout = R.layout.fragment_quicktour_8;
                break;
            case 0:
            default:
                layout = R.layout.fragment_quicktour_1;
                break;
        }

        ViewGroup root = (ViewGroup)inflater.inflate(layout, container, false);

        // Page 7 is the final page: tapping its quickTourScan image ends the tour by finishing the
        // activity.
        if (page == 7)
            ((ImageView) root.findViewById(R.id.quickTourScan)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });

        return root;
    }
}
