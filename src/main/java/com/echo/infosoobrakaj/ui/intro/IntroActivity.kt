/*
 * Shows the intro slides in a swipeable pager with a dot indicator, and records that the intro was
 * passed as soon as the screen is created. The adapter is filled before it is attached to the
 * pager. The button's label switches between Skip and Done as pages change. Pressing it opens the
 * welcome screen and finishes this activity, so Back does not return here.
 */
package com.echo.infosoobrakaj.ui.intro

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.ActivityIntroBinding
import com.echo.infosoobrakaj.ui.ViewModelFactory
import com.echo.infosoobrakaj.ui.base.BaseActivity
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import javax.inject.Inject

class IntroActivity : BaseActivity(R.layout.activity_intro) {

    private lateinit var binding: ActivityIntroBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<IntroViewModel>

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[IntroViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the first read of viewModel, because its lazy block reads the
        // lateinit viewModelFactory, which throws if still unset.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is stored on opening, not on pressing the button, so leaving midway still
        // counts as passed.
        viewModel.setIntroPassed()
        initUi()
    }

    private fun initUi() {
        val adapter = IntroSlideAdapter(this)
        adapter.generateIntroScreens()

        // Intro items
        binding.vpIntro.adapter = adapter
        // Dots
        binding.dotsIndicator.setViewPager2(binding.vpIntro)

        binding.vpIntro.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With three slides itemCount is 3, so position 2 shows Done and positions 0 and 1
                // show Skip.
                binding.btnSkip.text =
                    if (position == adapter.itemCount - 1) getString(R.string.general_done) else getString(
                        R.string.general_skip
                    )
            }
        })

        binding.btnSkip.setOnClickListener {
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
        }
    }
}
