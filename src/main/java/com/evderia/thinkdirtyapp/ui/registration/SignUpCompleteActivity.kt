/*
 * Shows the sign-up completion screen. The exploreTd button opens HomeActivity and finishes this
 * activity, so back does not return here.
 */
package com.evderia.thinkdirtyapp.ui.registration

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.databinding.ActivitySignUpCompleteBinding
import com.evderia.thinkdirtyapp.ui.home.HomeActivity

class SignUpCompleteActivity : BaseActivity() {

    private lateinit var binding: ActivitySignUpCompleteBinding

    override fun initializeVariables(): View {
        binding = ActivitySignUpCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.exploreTd.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }
}
