/*
 * Builds a help page for one Scan item. newInstance copies the item's text and icon into the
 * fragment arguments, and onCreateView puts them into the bound views after inflation. Because the
 * values travel in the arguments bundle, the system can recreate the fragment without the item.
 */
package nl.obvonix.gygapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.Scan;
import nl.obvonix.gygapp.views.MyIcomoonTextView;

/**
 * Fragment with information about using the scanner.
 */
public class FragmentScannerHelp extends Fragment {

    @BindView(R.id.textView) TextView mTextMessage;
    @BindView(R.id.icon_scanner_help) MyIcomoonTextView mImageView;

    public static FragmentScannerHelp newInstance(Scan item) {
        Bundle arguments = new Bundle();
        arguments.putString("arg_message", item.getText());
        arguments.putString("arg_image", item.getIcon());

        FragmentScannerHelp fragment = new FragmentScannerHelp();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scanner_help, container, false);
        ButterKnife.bind(this, view);

        // getArguments() is used without a null check, so the fragment must come from newInstance.
        // A key that is absent leaves the layout's own text in place.
        if (getArguments().containsKey("arg_message")) {
            mTextMessage.setText(getArguments().getString("arg_message"));
        }
        if (getArguments().containsKey("arg_image")) {
            mImageView.setText(getArguments().getString("arg_image"));
        }

        return view;
    }
}
